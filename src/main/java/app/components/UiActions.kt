/*
 * Builds screen handlers as overloads of UiActions, each returning a no-argument lambda that acts
 * on the passed-in state, view model or controller. Calling an overload does no work; the work
 * runs only when the returned lambda is invoked. The handlers cover download reset, DLNA search
 * teardown, next-episode play, favorites, filters, the cache size, the source list, source editing
 * and a height calculation.
 */
package app.components

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoFavorite
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.model.Values
import app.dlna.ControlPointHolder
import app.dlna.DlnaDeviceListener
import app.favorite.ItemClick
import app.home.paging.FilterChange
import app.ui.detail.DetailEvent
import app.ui.detail.DetailUiState
import app.toast.ContextUtils
import app.ui.detail.PlayUrlClickEvent
import com.android.ienjoy.app.ui.favorite.FavoriteViewModel
import com.android.ienjoy.app.ui.find.movies.MoviesViewModel
import com.android.ienjoy.app.ui.mine.MineViewModel
import app.ui.source.DeleteSourceList
import app.ui.source.SourceUiState as SourceState
import com.android.ienjoy.app.ui.source.SourceViewModel
import com.android.ienjoy.app.ui.source.compile.SourceCompileViewModel
import app.search2.SaveSourceAction
import app.mine.copy
import app.mine.getCacheSize
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.toast.events
import app.toast.show

/**
 * Restores the idle download state, the same reset DownloadCollector performs on failure.
 */
fun UiActions(isShowProgress: MutableState<Boolean>, progress: MutableIntState, downloadingUrl: MutableState<Uri?>) = {
  isShowProgress.value = false
  progress.intValue = 0
  downloadingUrl.value = null
}

/**
 * Detaches the listener before stopping the control point, then nulls it and clears the searching
 * flag; the ?. calls make a missing control point a no-op.
 */
fun UiActions(controlPointHolder: ControlPointHolder, searching: SendChannel<*>, dlnaDeviceListener: DlnaDeviceListener) = {
  searching.close()
  controlPointHolder.controlPoint?.removeDeviceChangeListener(dlnaDeviceListener)
  controlPointHolder.controlPoint?.stop()
  controlPointHolder.controlPoint = null
  controlPointHolder.searching = false
}

fun UiActions(durWatch: Video, playUrls: List<PlayUrl>, onDetailEvent: (DetailEvent) -> Unit) = {
  playUrls.getOrNull(durWatch.durWatchIndex + 1)?.apply {
    onDetailEvent(PlayUrlClickEvent(this))
  }
}

/**
 * Opens the video's page on its site in a browser (the detail page's open-in-browser tip).
 */
fun UiActions(scope: CoroutineScope, context: Context, state: State<DetailUiState>) = {
  scope.launch {
    ContextUtils.openUrl(context, state.value.video.detailUrl)
  }
}

fun UiActions(
  viewModel: FavoriteViewModel,
  favorite: VideoFavorite,
  onItemClick: (Video) -> Unit
) = {
  val findSource = appDb.sourceDao.containsByUrl(favorite.sourceUrl) > 0
  if (!findSource) {
    // A favorite whose source url is no longer stored is not opened: ItemClick shows the
    // source-gone tip, which offers to delete it.
    viewModel.onEvent(ItemClick(favorite))
  } else {
    // Only a source count above zero leads here, converting the favorite into a Video to open.
    onItemClick(favorite.toVideo())
  }
}

/**
 * Only the entry's key is passed, together with the full values, as a FilterChange.
 */
fun UiActions(viewModel: MoviesViewModel, value: Map.Entry<String, *>, values: Values) = {
  viewModel.onEvent(FilterChange(value.key, values))
}

fun UiActions(viewModel: MineViewModel, context: Context, onSourceEvent: () -> Unit) = {
  viewModel.uiState.update {
    // Recomputes the cache size before onSourceEvent is called.
    it.copy(cacheSize = context.getCacheSize())
  }
  onSourceEvent()
}

fun UiActions(
  scope: CoroutineScope,
  viewModel: SourceViewModel,
  onScrollToTarget: () -> Unit
) = {
  scope.launch(Dispatchers.IO) {
    val urls = appDb.sourceDao.getAll()
    // With no stored sources nothing happens; otherwise onScrollToTarget runs after a 200 ms delay
    // on an IO thread.
    if (urls.isNotEmpty()) {
      withContext(Dispatchers.IO) {
        delay(200)
        onScrollToTarget()
      }
    }
  }
}

/**
 * The launcher is cast to take a Uri? input and launched with null.
 */
fun UiActions(scope: CoroutineScope, viewModel: SourceViewModel, str: ManagedActivityResultLauncher<*, *>) = {
  scope.launch {
    (str as ManagedActivityResultLauncher<Uri?, *>).launch(null)
  }
}

fun UiActions(viewModel: SourceViewModel, sources: State<List<VideoSource>>, allSelectState: State<*>) = {
  val monitoredList = sources.value
  val list = monitoredList.filterTo(ArrayList()) {
    // allSelectState must hold a SourceUiState or this cast throws; only sources whose url is
    // selected go to DeleteSourceList.
    it.sourceUrl in (allSelectState.value as SourceState).selectedList
  }
  viewModel.handleAction(DeleteSourceList(list))
}

fun UiActions(
  viewModel: SourceCompileViewModel,
  onDone: () -> Unit,
  keyboardController: SoftwareKeyboardController?
): () -> Unit = {
  val sourceState = viewModel.sourceState
  if (sourceState.value.sourceName.trim().isEmpty() || sourceState.value.sourceUrl.trim().isEmpty()) {
    events.show(IEnjoyApp.instance.getString(R.string.sourceNameOrUrlNotNull))
  } else {
    keyboardController?.hide()
    sourceState.value.apply {
      val updatedUrl = if (sourceUrl.endsWith("/")) sourceUrl.removeSuffix("/") else sourceUrl
      // The copy arguments are positional, so their order must match the source type's parameters;
      // the current time and the view model's find, search, detail, play-list and play values
      // replace the stored ones.
      val source = copy(
        updatedUrl, sourceName, sourceGroup, listOrder, isEnable, isFind, header,
        System.currentTimeMillis(), findUrl, viewModel.find.value, searchUrl,
        viewModel.search.value, viewModel.detail.value, viewModel.playList.value, viewModel.play.value
      )
      viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveSourceAction(viewModel, source))
      // onDone runs right after the save is launched, without waiting for it to finish.
      onDone()
    }
  }
}

/**
 * Takes the progress value as pixels, converts it to dp and subtracts it from maxHeight, never
 * below zero: with maxHeight 300.dp, progress 120 and density 2, the result is 300 - 60 = 240.dp.
 */
fun UiActions(density: Density, constraints: BoxWithConstraintsScope, progress: MutableIntState) = {
  (constraints.maxHeight - with(density) { progress.intValue.toDp() }).coerceAtLeast(0.dp)
}
