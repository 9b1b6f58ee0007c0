/*
 * Builds a popup dialog body: a themed Card that shows caller content above a right-aligned row of
 * Cancel and OK buttons, plus a separate title header. Cancel only calls onDismiss. OK runs the
 * optional onConfirm first and then, when closeAfterConfirm is true, also calls onDismiss. Neither
 * composable holds state, so showing and hiding stays with the caller.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.theme.AppTheme

@Composable
fun PopupDialogContent2(
    content: @Composable () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (() -> Unit)? = null,
    closeAfterConfirm: Boolean = true,
) {
    Card(
        shape = AppTheme.shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.surface
        )
    ) {
        // The content is placed in the Card's column scope without padding, so the caller supplies
        // any spacing.
        content()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            TextButton(onClick = onDismiss) {
                // The labels come from the platform's android.R strings rather than app resources.
                Text(text = stringResource(android.R.string.cancel))
            }
            // onConfirm runs before onDismiss. With onConfirm null, OK acts like Cancel when
            // closeAfterConfirm is true and does nothing when it is false.
            TextButton(onClick = {
                onConfirm?.invoke()
                // Optionally close the dialog once the confirm action ran
                if (closeAfterConfirm) onDismiss()
            }) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}

/**
 * Fixed 52dp column. Title and subtitle are each held to one line so they fit that height.
 * (Named apart from VideoInfoKt's VideoTitle, whose parameters have the same types.)
 */
@Composable
fun PopupDialogTitle(
    title: String,
    subtitle: String,
    dismissible: Boolean,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().height(52.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // The title is clickable only when dismissible is true; otherwise an empty Modifier is
        // added and taps do nothing.
        Text(
            text = title,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp,
            maxLines = 1,
            lineHeight = 34.sp,
            modifier = Modifier.align(Alignment.CenterHorizontally).then(if (dismissible) Modifier.clickable(onClick = onDismiss) else Modifier)
        )
        // The 34sp title line plus this 12sp line is 46sp, which fits the 52dp column at the
        // default font scale.
        Text(
            text = subtitle,
            fontWeight = FontWeight.Normal,
            fontSize = 8.sp,
            maxLines = 1,
            lineHeight = 12.sp,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
    }
}
