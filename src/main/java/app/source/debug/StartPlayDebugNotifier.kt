/*
 * Sends the start-play-URL debug message to the view model's channel, formatted with the current
 * state's input content.
 */
package app.source.debug

import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel

class StartPlayDebugNotifier(private val model: SourceDebugViewModel) {
    suspend fun notify() {
        model.messageChannel.send(IEnjoyApp.instance.getString(R.string.start_playUrl_debug, model.state.value.inputContent))
    }
}
