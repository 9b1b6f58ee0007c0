package app.source.debug

import appcontext.AppContext
import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import kotlinx.coroutines.flow.update

class AnalyzeTimeoutReporter(private val model: SourceDebugViewModel) {
    /**
     * Sends the timeout message first, then clears isDebugging.
     */
    suspend fun report() {
        model.debugLog.send(AppContext.get().getString(R.string.analyzeUrl_timeout))
        model.state.update { it.copy(isDebugging = false) }
    }
}
