/*
 * Collapses the expanded menu, suspends for 50 ms, then runs onDone; if the calling scope is
 * cancelled during the wait, onDone never runs.
 */
package app.ui.source

import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.delay

suspend fun delayedRefresh(viewModel: SourceViewModel, onDone: () -> Unit) {
    viewModel.handleAction(ChangeExpandedState(false))
    delay(50)
    onDone()
}
