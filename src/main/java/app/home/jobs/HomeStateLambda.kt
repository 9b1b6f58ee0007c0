/*
 * Sends one of two events built from the current HomeState. Kind 0 toggles the filter state, and
 * any other kind starts a search for the current video's name.
 */
package app.home.jobs

import androidx.compose.runtime.State
import com.android.ienjoy.app.ui.home.HomeViewModel

class HomeStateLambda(
    private val viewModel: HomeViewModel,
    private val state: State<HomeState>,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        if (kind == 0) {
            // State is read when invoked, so the toggle always flips the latest filterState.
            viewModel.onEvent(ChangeFilterState(!state.value.filterState))
        } else {
            // Bat dau tim kiem video cho state hien tai
            viewModel.onEvent(StartSearch(state.value.currentVideo.name))
        }

        return Unit
    }
}
