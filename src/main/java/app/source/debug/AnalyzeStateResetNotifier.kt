package app.source.debug

import com.android.ienjoy.app.R
import com.android.ienjoy.app.AppContext
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel

/**
 * Does the same as analyzeTimeoutNotify and sends the same timeout message.
 */
internal suspend fun analyzeStateReset(viewModel: SourceDebugViewModel) {
    resetAnalyzeState(viewModel)
    viewModel.reporter.send(AppContext.get().getString(R.string.analyzeUrl_timeout))
}
