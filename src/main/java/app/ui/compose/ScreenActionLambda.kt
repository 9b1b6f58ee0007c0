/*
 * One single-argument callback shared by several Compose screens: caseIndex picks a branch, and
 * that branch casts the captured values first, second and third to the types it expects, with p1
 * as the call's argument. Branches emit lazy grid or list content, forward events to a view model
 * or event lambda, or launch coroutines. No state is kept between calls. Whoever constructs an
 * instance must pair caseIndex with values of matching types, because a mismatch only fails with
 * ClassCastException when invoke runs.
 */
package app.ui.compose

import android.content.Context
import android.net.ConnectivityManager
import android.view.ViewTreeObserver
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.model.FindFilter
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.data.model.SubClassify
import com.android.ienjoy.app.player.VideoPlayerState
import com.android.ienjoy.app.ui.find.movies.MoviesViewModel
import com.android.ienjoy.app.ui.home.HomeViewModel
import com.android.ienjoy.app.ui.search.SearchViewModel
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import app.components.ItemKeyMapper
import app.components.ListItemAccessor
import app.components.MultiLambda
import app.components.SearchRangeSourceItem
import com.android.ienjoy.app.data.entities.VideoSource
import app.source.debug.ControllerAction
import kotlinx.coroutines.Dispatchers
import app.player.ui.VideoPlayerController
import app.player.ui.ListIndexLambda
import app.ui.detail.PageSectionLambda
import app.ui.detail.AutoPlayNextChangeEvent
import app.ui.detail.SetVideoSkipEvent
import app.home.paging.MoviesPageSingletons
import app.home.paging.ClassifyListItem
import app.home.paging.MoviesState
import app.home.paging.ValuesListItem
import app.home.paging.NullLambda
import app.home.jobs.UpdateVideoUseSource
import app.search.StartSearch
import app.ui.dashboard.PagerScrollToPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.toast.events

/**
 * Values are cast inside each branch only when reached, so a value a path never uses is never
 * checked; case 2, for instance, reads second only when disabling and third only when enabling.
 */
class ScreenActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val throwable = p1 as Throwable
                // Case 0 needs a non-null p1, since casting null to Throwable throws, and then
                // only detaches the listener.
                val owner = first as coil.size.ViewSizeResolver<*>
                val observer = second as ViewTreeObserver
                val listener = third as ViewTreeObserver.OnPreDrawListener
                // A dead observer can no longer be used, so fall back to the view's current one
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    owner.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                return
            }
            1 -> {
                val dsl = p1 as LazyGridScope
                val items = first as List<*>
                val resource = second as List<*>
                val content = third as Function<*>
                // Case 1 emits items.size grid cells, and second holds the selected sources;
                // selection is tested with List.contains, so it relies on VideoSource equality.
                dsl.items(
                    items.size,
                    null,
                    null,
                    ListItemAccessor(ItemKeyMapper.KEY_5, items)
                ) { index ->
                    // One checkable source per cell; checked when it is in the selected list.
                    val source = items[index] as VideoSource
                    SearchRangeSourceItem(
                        source = source,
                        selected = resource.contains(source),
                        onToggle = { checked -> (content as (VideoSource, Boolean) -> Unit)(source, checked) }
                    )
                }
                return
            }
            2 -> {
                val enabled = p1 as Boolean
                // Case 2 handles the auto-play-next switch, and the change event is sent first on
                // both paths.
                val onEvent = first as (Any?) -> Unit
                onEvent(AutoPlayNextChangeEvent(enabled))
                if (!enabled) {
                    val controller = second as VideoPlayerController
                    // Turning auto-play off cancels any pending position message and clears the
                    // field, so the controller holds no message afterwards.
                    val pendingMessage = controller.positionMessage
                    if (pendingMessage != null) {
                        pendingMessage.cancel()
                    }
                    controller.positionMessage = null
                    return
                }
                // Turning it on re-sends the skip start and end currently held by the player
                // state.
                val state = third as VideoPlayerState
                onEvent(SetVideoSkipEvent(state.videoSkipStart, state.videoSkipEnd))
                return
            }
            3 -> {
                // toInt truncates any Number, so 2.7 becomes page 2.
                val page = (p1 as Number).toInt()
                val scope = first as CoroutineScope
                val pageState = second as State<*>
                val pagerState = third as PagerState
                // With pageState at 2, a call with 2 does nothing, while a call with 3 launches a
                // scroll to page 3.
                if ((pageState.value as Number).toInt() != page) {
                    // The scroll runs in a new coroutine in the captured scope, so invoke returns
                    // without waiting for it.
                    scope.launch { PagerScrollToPage(pagerState, page)() }
                    return
                }
                return
            }
            4 -> {
                val scope = p1 as LazyListScope
                val state = second as State<*>
                val history = third as MoviesViewModel
                // Case 4 adds one row per classify entry; each row gets its index plus the whole
                // list, and state is cast to State<MoviesState> unchecked.
                val classifies = (first as FindFilter).classify
                scope.items(classifies.size) { index ->
                    ClassifyListItem(index, classifies, state as State<MoviesState>, history)
                }
                return
            }
            5 -> {
                val scope = p1 as LazyListScope
                val state = second as State<*>
                val history = third as MoviesViewModel
                val sections = (first as SubClassify).values
                scope.item {
                    PageSectionLambda(2, state, history).Content()
                }
                // Case 5 always emits the header section first; a null values list becomes empty,
                // so a SubClassify without values yields the header alone.
                val items = sections ?: emptyList()
                scope.items(items.size) { index ->
                    ValuesListItem(index, items, state as State<MoviesState>, history)
                }
                return
            }
            6 -> {
                val video = p1 as SearchVideo
                // Case 6 only hands the p1 video, with a MultiLambda built from the captured scope
                // and callback, to the home view model.
                val updater = first as HomeViewModel
                updater.onEvent(
                    UpdateVideoUseSource(
                        video,
                        MultiLambda(10, second as CoroutineScope, third as (Any?) -> Unit)
                    )
                )
                return
            }
            7 -> {
                val query = p1 as String
                // Case 7 hides the keyboard when one is present, then starts the search for p1
                // only when the connectivity check passes.
                val keyboard = first as SoftwareKeyboardController?
                keyboard?.hide()
                val context = second as Context
                // hasNetwork stays null unless capabilities are obtained; null and any exception
                // in the lookup, including the one thrown by the !! on a missing service, count as
                // offline.
                var hasNetwork: Boolean? = null
                try {
                    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
                    val network = connectivity.activeNetwork
                    val capabilities = connectivity.getNetworkCapabilities(network)
                    if (capabilities != null) {
                        // Both capability codes 12 and 16 must be reported; either one alone
                        // counts as no connection.
                        hasNetwork = capabilities.hasCapability(12) &&
                                capabilities.hasCapability(16)
                    }
                } catch (e: Throwable) {
                }
                val isConnected = hasNetwork ?: false
                if (isConnected) {
                    (third as SearchViewModel).onEvent(StartSearch(query))
                    return
                }
                // When offline, no search starts and the localized no-network message is emitted
                // through events instead.
                val noNetworkMsg = IEnjoyApp.instance.getString(R.string.err_no_network)
                events.tryEmit(noNetworkMsg)
                return
            }
            8 -> {
                val query = p1 as String
                val keyboard = first as SoftwareKeyboardController?
                keyboard?.hide()
                val context = second as Context
                // Case 8 runs the same connectivity check as case 7, but starts a source debug run
                // when online.
                var hasNetwork: Boolean? = null
                try {
                    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
                    val network = connectivity.activeNetwork
                    val capabilities = connectivity.getNetworkCapabilities(network)
                    if (capabilities != null) {
                        hasNetwork = capabilities.hasCapability(12) &&
                                capabilities.hasCapability(16)
                    }
                } catch (e: Throwable) {
                }
                val isConnected = hasNetwork ?: false
                if (isConnected) {
                    val model = third as SourceDebugViewModel
                    // The job is stored in debugJob and runs on Dispatchers.IO inside
                    // viewModelScope, so clearing the view model cancels it; ControllerAction is
                    // invoked with the coroutine scope as receiver.
                    model.debugJob = model.viewModelScope.launch(
                        Dispatchers.IO,
                        block = { ControllerAction(model, null).invoke(this, null) }
                    )
                    return
                }
                val noNetworkMsg = IEnjoyApp.instance.getString(R.string.err_no_network)
                events.tryEmit(noNetworkMsg)
                return
            }
            // Kinds 9 and above were kotlinx channel internals merged into this class; nothing in
            // the app creates them.
            else -> {
                // Any other caseIndex, negatives included, returns without reading p1 or the
                // captured values.
                return
            }
        }
    }
}
