/*
 * Sends a localized start-of-find message formatted with inputContent, which is read from
 * model.state's current value at the moment report runs.
 */
package app.source.debug

import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import com.android.ienjoy.app.IEnjoyApp

class StartFindReporter(private val model: SourceDebugViewModel) {
    suspend fun report() {
        model.messageChannel.send(
            IEnjoyApp.instance.getString(
                R.string.start_find_debug,
                model.state.value.inputContent
            )
        )
    }
}
