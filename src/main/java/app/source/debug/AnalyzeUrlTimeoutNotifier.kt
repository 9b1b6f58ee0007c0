/*
 * Replaces the source debug state with a copy whose second argument is false, keeping source,
 * input content and openDialog, then sends the localized timeout message.
 */
package app.source.debug

import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import kotlinx.coroutines.flow.update

class AnalyzeUrlTimeoutNotifier(private val model: SourceDebugViewModel) {
    suspend fun notify() {
        model.sourceState.update { SourceDebugState(it.source, false, it.inputContent, it.openDialog) }
        model.messageChannel.send(IEnjoyApp.instance.getString(R.string.analyzeUrl_timeout))
    }
}
