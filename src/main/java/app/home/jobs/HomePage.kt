/*
 * Renders a home screen that reads its state from HomeViewModel and turns every user action into
 * an event passed to model.onEvent. HomeScreen collects the view model's UI state, derives the
 * filtered video list and the edit-mode flag, and builds a pull-to-refresh state. It hands these
 * to HomeScreenContent, then shows one of three dialogs or triggers an automatic refresh depending
 * on flags in that state. VideoListItem draws a single video row with an optional checkbox, cover
 * image, title, progress and intro. The file-level suppression allows calls to non-public library
 * members, such as the PullRefreshState constructor and setters used below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.jobs

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.android.ienjoy.app.R
import app.components.AppCircularProgressIndicator
import app.components.AppColumn
import app.components.CustomCheckbox
import app.components.ItemText
import app.components.NetworkImage
import app.components.SuccessState
import app.components.changeSourceDialog
import app.components.popupDialogWithText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshState
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.store.DataStoreUtils
import app.settings.PreferenceKeysKt
import app.settings.PreferenceKeysKt.KeyThree
import java.text.SimpleDateFormat
import com.android.ienjoy.app.theme.AppTheme
import app.toast.ColumnMode
import com.android.ienjoy.app.ui.home.HomeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreen(
    contentType: ColumnMode,
    onSearchClick: () -> Unit,
    userGuide: () -> Unit,
    onVideoClick: (Video) -> Unit,
    isShowBottomBar: (Boolean) -> Unit,
    model: HomeViewModel = viewModel()
) {
    // The State object itself is passed on to HomeScreenContent and HomeStateLambda, so they can
    // read the latest value rather than a snapshot taken during this composition.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val state by uiState

    // The listed videos: those whose name contains the filter key.
    val filterState = remember(state.filterKey) {
        // Because derivedStateOf reads state, the list also updates when videoList changes without
        // a new key. An empty filterKey is contained in every name, so all videos are listed.
        derivedStateOf { state.videoList.filter { it.name.contains(state.filterKey) } }
    }

    // Reads as false until DataStore emits its first value, so auto-refresh cannot start before
    // the stored preference is known.
    val autoRefresh by DataStoreUtils.getAutoRefresh.collectAsStateWithLifecycle(false)

    val scope = rememberCoroutineScope()

    // Reads of state happen inside derivedStateOf, so readers recompose only when edit mode itself
    // changes.
    val search = remember {
        derivedStateOf { state.editMode }
    }
    // This re-runs on every change of the edit-mode flag; the bottom bar hides while it is set.
    LaunchedEffect(search.value) {
        isShowBottomBar(!search.value)
    }

    // Pull-to-refresh state, with its distances converted to pixels for the current density
    val refreshing = state.isRefreshing
    val refreshThreshold = PullRefreshDefaults.RefreshThreshold
    val refreshingOffset = PullRefreshDefaults.RefreshingOffset
    // require throws IllegalArgumentException here, during composition, if the library default is
    // not positive.
    require(refreshThreshold > 0.dp) { "The refresh trigger must be greater than zero!" }
    val refreshScope = rememberCoroutineScope()
    // rememberUpdatedState lets the remembered PullRefreshState always call the current lambda. A
    // pull sends Refresh(true), while the auto-refresh below sends Refresh(false).
    val onRefreshState = rememberUpdatedState<() -> Unit> { model.onEvent(Refresh(true)) }
    var thresholdPx: Float
    var refreshingOffsetPx: Float
    with(LocalDensity.current) {
        thresholdPx = refreshThreshold.toPx()
        refreshingOffsetPx = refreshingOffset.toPx()
    }
    // Created only once per refreshScope, so the pixel values passed here are just initial values.
    // The SideEffect pushes later values.
    val pullRefreshState = remember(refreshScope) {
        PullRefreshState(refreshScope, onRefreshState, refreshingOffsetPx, thresholdPx)
    }
    // Runs after every successful composition, keeping the refreshing flag and the
    // density-dependent distances in step with the current state and screen density.
    SideEffect {
        pullRefreshState.setRefreshing(refreshing)
        pullRefreshState.setThreshold(thresholdPx)
        pullRefreshState.setRefreshingOffset(refreshingOffsetPx)
    }

    AppColumn {
        // HomeScreenContent returns a function, which is invoked here with the Column's receiver
        // scope.
        HomeScreenContent(
            onSearchClick,
            uiState,
            search,
            model,
            userGuide,
            pullRefreshState,
            contentType,
            filterState,
            onVideoClick
        )(this)
    }

    // Each dialog is in composition only while its flag in the UI state is set. Its dismiss
    // callback sends the event that is expected to clear that flag.
    if (state.searchDialog) {
        changeSourceDialog(
            state.searchDialog,
            state.searchVideos,
            { model.onEvent(CancelSearch.INSTANCE) },
            contentType,
            state.searchLoadingState,
            state.currentVideo.detailUrl,
            {
                model.onEvent(UpdateVideoUseSource(it) { video ->
                    // The saved video opens 1000 ms after the move. The launch uses this
                    // screen's scope, so leaving the screen cancels it.
                    scope.launch {
                        delay(1000L)
                        // The cast throws ClassCastException if the callback hands back something
                        // other than a Video.
                        onVideoClick(video as Video)
                    }
                })
            }
        )
    }

    if (state.openDialog) {
        popupDialogWithText(
            { model.onEvent(ChangeOpenDialog(false)) },
            stringResource(R.string.delete_history_tips),
            true,
            R.string.confirm_btn,
            { model.onEvent(DeleteHistory.INSTANCE) }
        )
    }

    if (state.changeSourceDialog) {
        popupDialogWithText(
            { model.onEvent(HideSourceDialog.INSTANCE) },
            stringResource(
                R.string.source_not_exist_tips,
                state.currentVideo.name,
                state.currentVideo.sourceName
            ),
            true,
            R.string.source_change_btn,
            HomeStateLambda(model, uiState, 1)
        )
    }

    // All three conditions must hold. Once the view model sets isAutoRefreshed, this block leaves
    // composition. If the block leaves and later re-enters composition, LaunchedEffect(Unit)
    // starts again and sends another refresh.
    if (!state.isAutoRefreshed && autoRefresh == true && state.screenState == SuccessState.INSTANCE) {
        LaunchedEffect(Unit) {
            model.onEvent(Refresh(false))
        }
    }
    // Back presses are only intercepted in edit mode, where they exit edit mode. Otherwise the
    // default back handling applies.
    BackHandler(state.editMode) { model.onEvent(ExitEditMode.INSTANCE) }
}

@Composable
fun VideoListItem(
    modifier: Modifier = Modifier,
    video: Video,
    isLoading: Boolean = false,
    showCheckbox: Boolean = false,
    isSelected: Boolean = false
) {

    // IntrinsicSize.Min sets the row's height to the taller of the 130 dp image and the text
    // column's minimum height. This gives fillMaxHeight and SpaceBetween in the text column a
    // bounded height to spread across.
    Row(
        modifier = modifier
            .background(AppTheme.colors.background)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        if (showCheckbox) {
            CustomCheckbox(isSelected)
        }
        NetworkImage(
            modifier = Modifier.size(width = 100.dp, height = 130.dp),
            image = video.image
        )
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ItemText(
                    modifier = Modifier
                        .weight(1f, false),
                    text = video.name,
                    fontSize = 18.sp,
                    bold = true
                )
                // While loading, the spinner takes the badge's place. The badge only shows for a
                // positive unwatched count.
                if (isLoading) {
                    AppCircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        strokeWidth = 3.dp
                    )
                } else if (video.notWatchCount > 0) {
                    Badge(
                        containerColor = AppTheme.colors.badge,
                        contentColor = Color.White
                    ) {
                        Text(video.notWatchCount.toString())
                    }
                }
            }
            ItemText(text = video.sourceName, bold = true, tag = true)
            if (video.status.isNotEmpty()) {
                ItemText(text = video.status)
            }

            var watchPos = KeyThree.value.format(video.durWatchPos)
            // A leading "00:" is dropped, so a formatted "00:12:34" is shown as "12:34".
            if (watchPos.startsWith("00:")) {
                watchPos = watchPos.substring(3)
            }

            ItemText(text = stringResource(R.string.play_progress, video.durWatchTitle, watchPos))

            // ifBlank also treats whitespace-only intros as empty and substitutes the intro_empty
            // text.
            val intro = video.intro.ifBlank { stringResource(R.string.intro_empty) }
            ItemText(
                text = stringResource(
                    R.string.description,
                    intro
                ),
                maxLines = if (video.status.isNotEmpty()) 1 else 2
            )
        }
    }
}
