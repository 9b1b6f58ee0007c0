package app.source.debug

import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import kotlinx.coroutines.flow.update
import com.android.ienjoy.app.IEnjoyApp

internal suspend fun analyzeTimeoutNotify(viewModel: SourceDebugViewModel) {
    // Clears the running flag before the timeout message is sent.
    resetAnalyzeState(viewModel)
    viewModel.reporter.send(IEnjoyApp.instance.getString(R.string.analyzeUrl_timeout))
}

/**
 * Only isExecuting changes; all other state fields are kept.
 */
internal fun resetAnalyzeState(viewModel: SourceDebugViewModel) {
    viewModel.state.update {
        it.copy(
            isExecuting = false
        )
    }
}
