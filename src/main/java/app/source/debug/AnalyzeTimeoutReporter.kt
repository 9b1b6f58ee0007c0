package app.source.debug

import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import kotlinx.coroutines.flow.update
import com.android.ienjoy.app.IEnjoyApp

class AnalyzeTimeoutReporter(private val model: SourceDebugViewModel) {
    /**
     * Sends the timeout message first, then clears isDebugging.
     */
    suspend fun report() {
        model.debugLog.send(IEnjoyApp.instance.getString(R.string.analyzeUrl_timeout))
        model.state.update { it.copy(isDebugging = false) }
    }
}
