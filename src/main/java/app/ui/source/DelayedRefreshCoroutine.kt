package app.ui.source

import kotlinx.coroutines.delay

/**
 * Closes the main menu, then waits 50 ms before calling onDone.
 */
suspend fun delayedRefresh(viewModel: SourceViewModel, onDone: () -> Unit) {
    viewModel.handleAction(SourceAction.ChangeExpandedState(false))
    delay(50)
    onDone()
}
