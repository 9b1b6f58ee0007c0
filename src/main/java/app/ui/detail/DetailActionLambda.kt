/*
 * Runs one detail-screen action, chosen by the integer kind it was built with, whenever the object
 * is called as a plain function. Most kinds go to dispatch. That either sends an event object to
 * DetailViewModel.handleEvent, sets the view model's loading flag or rewrites uiState directly.
 */
package app.ui.detail

import androidx.lifecycle.viewModelScope
import app.dlna.ControlPointHolder
import app.dlna.VideoSearchManager
import app.http.WebViewSniffer
import com.android.ienjoy.app.ui.detail.DetailViewModel

class DetailActionLambda(
    private val viewModel: DetailViewModel,
    private val actionKind: Int,
) : () -> Unit {

    /**
     * Kinds 14 and 18 build new objects tied to viewModelScope. 0–13, 15–17 and 19–23 dispatch and
     * return Unit. Any other value, negatives included, builds a WebViewSniffer.
     * The built objects are dropped: the view model's own lazy ControlPointHolder,
     * VideoSearchManager and WebViewSniffer are made by its lazy initializers.
     */
    override fun invoke() {
        // Branches are tried in order, so 14 and 18 are caught before the range test and never
        // reach dispatch.
        when (actionKind) {
            14 -> ControlPointHolder(viewModel.viewModelScope)
            18 -> VideoSearchManager(viewModel.viewModelScope)
            in 0..13, in 15..17, in 19..23 -> {
                dispatch()
            }
            else -> WebViewSniffer(viewModel.viewModelScope)
        }
    }

    private fun dispatch() {
        // SearchDevice is used as a single object, so kinds 3 and 4 send the very same event.
        val searchDialogFilter = SearchDevice
        when (actionKind) {
            0 -> viewModel.handleEvent(ChangeDetailInfoDialogState(false))
            1 -> viewModel.handleEvent(ChangePlayLineDialogState(false))
            2 -> viewModel.handleEvent(ChangeAirPlayDialog(false))
            3 -> viewModel.handleEvent(searchDialogFilter)
            4 -> viewModel.handleEvent(searchDialogFilter)
            5 -> viewModel.handleEvent(ChangeDetailInfoDialogState(true))
            6 -> viewModel.handleEvent(ChangeDialogState(true))
            7 -> viewModel.handleEvent(ChangeOpenBrowserTipState(true))
            8 -> viewModel.handleEvent(RefreshPlayUrl)
            9 -> viewModel.handleEvent(ChangePlayLineDialogState(true))
            10 -> viewModel.handleEvent(ChangeDialogState(false))
            11 -> viewModel.handleEvent(CancelSearch)
            12 -> viewModel.handleEvent(ChangeOpenBrowserTipState(false))
            13 -> viewModel.setLoading(false)
            // Starts a new source search by clearing earlier results and setting
            // sourceLoadingState. The loop reads the state, copies it and swaps the copy in only
            // if nothing replaced the state in between, retrying otherwise, so a concurrent update
            // is not overwritten.
            15 -> while (true) {
                val prev = viewModel.uiState.value
                if (viewModel.uiState.compareAndSet(prev, prev.copy(searchVideos = emptyList(), sourceLoadingState = true))) break
            }
            // Ends source loading but keeps whatever results were found.
            16 -> while (true) {
                val prev = viewModel.uiState.value
                if (viewModel.uiState.compareAndSet(prev, prev.copy(sourceLoadingState = false))) break
            }
            // Ends loading only when no search results were collected. Existing results are left
            // visible.
            17 -> if (viewModel.uiState.value.searchVideos.isEmpty()) {
                while (true) {
                    val prev = viewModel.uiState.value
                    if (viewModel.uiState.compareAndSet(prev, prev.copy(sourceLoadingState = false))) break
                }
            }
            // Kinds 19, 21 and 22 clear loading as 13 does, and so does 23, which falls to else.
            // Only 20 sets loading.
            19 -> viewModel.setLoading(false)
            20 -> viewModel.setLoading(true)
            21 -> viewModel.setLoading(false)
            22 -> viewModel.setLoading(false)
            else -> viewModel.setLoading(false)
        }
    }
}
