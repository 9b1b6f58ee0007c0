/*
 * Ends a timed-out analysis by clearing the loading flag first and only then suspending to send
 * the timeout message. This way the UI leaves its loading state before the message is delivered.
 */
package app.source.debug

import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import kotlinx.coroutines.flow.update
import com.android.ienjoy.app.IEnjoyApp

internal suspend fun analyzeTimeoutNotify(viewModel: SourceDebugViewModel) {
    resetAnalyzeState(viewModel)
    viewModel.messageChannel.send(IEnjoyApp.instance.getString(R.string.analyzeUrl_timeout))
}

/**
 * Only loadingState changes; all other state fields are kept.
 */
internal fun resetAnalyzeState(viewModel: SourceDebugViewModel) {
    viewModel.sourceState.update {
        // Using update means this copy is built from the current value, so the other fields are
        // carried over.
        SourceDebugState(it.source, false, it.inputContent, it.openDialog)
    }
}
