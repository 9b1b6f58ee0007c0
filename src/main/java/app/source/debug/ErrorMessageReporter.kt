/*
 * Sends a throwable's message to the model's message channel, falling back to a localized error
 * text when that message is null.
 */
package app.source.debug

import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import com.android.ienjoy.app.IEnjoyApp

class ErrorMessageReporter(private val model: SourceDebugViewModel) {
    suspend fun reportError(e: Throwable) {
        model.messageChannel.send(e.message ?: IEnjoyApp.instance.getString(R.string.error_message))
    }
}
