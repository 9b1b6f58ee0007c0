@file:JvmName("PopupDialogKt")

package app.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.android.ienjoy.app.theme.AppTheme
import app.toast.ColumnMode
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.model.SearchVideo

/**
 * Dialog card with the caller's content above Close and Confirm buttons (PopupDialogContent).
 * Confirm runs onConfirm, then onDismiss when closeAfterConfirm is true.
 */
@Composable
fun popupDialog(
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
    closeAfterConfirm: Boolean = true,
    confirmLabelRes: Int = R.string.confirm_btn,
    onConfirm: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Card(
            shape = AppTheme.shapes.medium,
            colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface)
        ) {
            PopupDialogContent(content, onDismiss, confirmLabelRes, onConfirm, closeAfterConfirm)(this)
        }
    }
}

/**
 * popupDialog whose content is a plain text.
 */
@Composable
fun popupDialogWithText(
    onDismiss: () -> Unit,
    titleResource: String,
    closeAfterConfirm: Boolean = true,
    confirmResource: Int = R.string.confirm_btn,
    onConfirmButtonClick: () -> Unit,
) {
    popupDialog(
        onDismiss,
        { Text(titleResource, color = AppTheme.colors.onSurface) },
        closeAfterConfirm,
        confirmResource,
        onConfirmButtonClick
    )
}

/**
 * Dialog with an optional title, a scrollable message and two buttons (PopupDialogBody); either
 * button runs its action and then onDismiss.
 */
@Composable
fun showDialog(
    onDismiss: () -> Unit,
    title: String? = null,
    message: String,
    onPositiveButtonClick: () -> Unit,
    positiveButtonText: String,
    onNeutralButtonClick: () -> Unit,
    neutralButtonText: String,
) {
    // The body caps its own width, so the platform's default dialog width is not applied.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        PopupDialogBody(
            title, message, onPositiveButtonClick, onDismiss, positiveButtonText,
            onNeutralButtonClick, neutralButtonText
        )()
    }
}

/**
 * Dialog with one text field (InputDialogContent2): title, the field labelled labelRes, optional
 * helper and error lines, then Close (onDismiss) and Confirm (onConfirm).
 */
@Composable
fun inputDialog(
    onDismiss: () -> Unit,
    titleRes: Int,
    text: String,
    labelRes: Int,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    helperText: String? = null,
    errorText: String? = null,
    onConfirm: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Card(
            shape = AppTheme.shapes.medium,
            colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface)
        ) {
            InputDialogContent2(
                titleRes, labelRes, text, onValueChange, keyboardOptions, helperText, errorText,
                onDismiss, onConfirm
            )(this)
        }
    }
}

/**
 * The change-source dialog (SourceCardLambda): the search results of the other sources, a
 * progress indicator while searching and a close button. Shown only while show is true.
 */
@Composable
fun changeSourceDialog(
    show: Boolean,
    searchVideos: List<SearchVideo>,
    onDismiss: () -> Unit,
    contentType: ColumnMode,
    searchState: Boolean,
    url: String?,
    onSelect: (SearchVideo) -> Unit,
) {
    if (show) {
        // The card takes 90% of the screen, so the platform's default dialog width is not applied.
        Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            SourceCardLambda(contentType, searchVideos, searchState, onDismiss, url, onSelect)()
        }
    }
}
