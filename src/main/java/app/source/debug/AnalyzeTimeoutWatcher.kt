/*
 * Ends an analyze with a timeout: it rewrites sourceState as a new SourceDebugState that keeps
 * source, input and dialog but passes false second, and posts the localized timeout text.
 */
package app.source.debug

import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import kotlinx.coroutines.flow.update
import com.android.ienjoy.app.IEnjoyApp

class AnalyzeTimeoutWatcher(private val model: SourceDebugViewModel) {
    suspend fun watch() {
        // Clears loadingState before sending the timeout message, the reverse of
        // AnalyzeTimeoutReporter.
        model.sourceState.update { SourceDebugState(it.source, false, it.inputContent, it.openDialog) }
        model.messageChannel.send(IEnjoyApp.instance.getString(R.string.analyzeUrl_timeout))
    }
}
