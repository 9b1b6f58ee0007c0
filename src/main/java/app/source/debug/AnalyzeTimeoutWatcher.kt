package app.source.debug

import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import kotlinx.coroutines.flow.update
import com.android.ienjoy.app.IEnjoyApp

class AnalyzeTimeoutWatcher(private val model: SourceDebugViewModel) {
    suspend fun watch() {
        // Clears isDebugging before sending the timeout message, the reverse of
        // AnalyzeTimeoutReporter.
        model.state.update { it.copy(isDebugging = false) }
        model.debugLog.send(IEnjoyApp.instance.getString(R.string.analyzeUrl_timeout))
    }
}
