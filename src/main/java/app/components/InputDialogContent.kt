package app.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import com.android.ienjoy.app.theme.AppTheme

/**
 * Mode 0 re-runs showDialog on recomposition; any other mode renders the input dialog's card.
 */
class InputDialogContent(
    private val mode: Int,
    private val titleRes: Int,
    private val labelRes: Int,
    private val dialogTitle: String,
    private val hint: String,
    private val text: String?,
    private val onValueChange: () -> Unit,
    private val onDismiss: () -> Unit,
    private val content: Function<*>,
    private val extra: Any
) {
    @Composable
    operator fun invoke() {
        // Mode 0 needs content to be a no-argument function and extra to be a String, or the casts
        // fail at runtime.
        if (mode == 0) {
            showDialog(onValueChange, dialogTitle, hint, onDismiss, text ?: "", content as () -> Unit, extra as String)
        } else {
            Card(
                shape = AppTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface)
            ) {
                // Other modes need content to take a String and extra to be KeyboardOptions;
                // titleRes and labelRes are the title's and the field's string resources.
                InputDialogContent2(titleRes, labelRes, dialogTitle, content as (String) -> Unit, extra as KeyboardOptions, hint, text, onValueChange, onDismiss)(this)
            }
        }
    }
}
