package app.source.debug

import appcontext.AppContext
import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel

class ErrorMessageReporter(private val model: SourceDebugViewModel) {
    suspend fun reportError(e: Throwable) {
        // Uses the generic error text when the throwable carries no message.
        model.debugLog.send(e.message ?: AppContext.get().getString(R.string.error_message))
    }
}
