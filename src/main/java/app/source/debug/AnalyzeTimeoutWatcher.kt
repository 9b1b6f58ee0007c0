package app.source.debug

import appcontext.AppContext
import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import kotlinx.coroutines.flow.update

class AnalyzeTimeoutWatcher(private val model: SourceDebugViewModel) {
    suspend fun watch() {
        // Clears isDebugging before sending the timeout message, the reverse of
        // AnalyzeTimeoutReporter.
        model.state.update { it.copy(isDebugging = false) }
        model.debugLog.send(AppContext.get().getString(R.string.analyzeUrl_timeout))
    }
}
