/*
 * Posts the localized analyze-timeout text on the view model's message channel, then rebuilds
 * sourceState keeping source, input and dialog but passing false as its second field.
 */
package app.source.debug

import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import kotlinx.coroutines.flow.update
import com.android.ienjoy.app.IEnjoyApp

class AnalyzeTimeoutReporter(private val model: SourceDebugViewModel) {
    /**
     * Sends the timeout message first, then clears loadingState.
     */
    suspend fun report() {
        model.messageChannel.send(IEnjoyApp.instance.getString(R.string.analyzeUrl_timeout))
        model.sourceState.update { SourceDebugState(it.source, false, it.inputContent, it.openDialog) }
    }
}
