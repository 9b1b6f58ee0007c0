package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/**
 * Busy tip: a dialog with an indicator and the message; a back press or an outside tap calls
 * onDismissRequest.
 */
@Composable
fun TipEffect(message: String, onDismissRequest: () -> Unit) {
    Dialog(onDismissRequest = onDismissRequest) {
        LoadingMessageContentLambda(message)()
    }
}
