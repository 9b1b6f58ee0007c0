/*
 * Draws a popup dialog's body as a bounded column: an optional centred title, a message that
 * scrolls when it outgrows the space, and a row of two equal-width pill buttons. The column's size
 * comes from the parent's constraints and from the screen orientation. Each button runs its own
 * action first and then dismissAction, so both buttons share one dismissal callback. Only the
 * message's scroll position is remembered across recompositions.
 */
package app.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.theme.AppTheme

/**
 * Body of a popup dialog with an optional title, a scrollable message and two action buttons.
 */
class PopupDialogBody(
    private val title: String?,
    private val message: String,
    private val positiveAction: () -> Unit,
    private val dismissAction: () -> Unit,
    private val positiveLabel: String,
    private val negativeAction: () -> Unit,
    private val negativeLabel: String
) {
    @Composable
    operator fun invoke() {
        // BoxWithConstraints exposes the parent's maxWidth and maxHeight, which the size caps
        // below are derived from.
        BoxWithConstraints {
            // Width is capped at 360dp in landscape, otherwise at maxWidth / 1.1 (a 400dp portrait
            // slot gives about 363.6dp). Height is capped at maxHeight / 1.2 (800dp gives about
            // 666.7dp).
            Column(
                modifier = Modifier
                    .widthIn(max = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) 360.dp else maxWidth / 1.1f)
                    .heightIn(max = maxHeight / 1.2f)
                    .background(AppTheme.colors.surface, AppTheme.shapes.small)
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // When title is null no title Text is emitted, so no spacing is added for it
                // either.
                title?.let {
                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.titleLarge
                    )
                }
                // Weight with fill = false lets the message take only the height it needs, up to
                // what is left after the title and buttons. Longer text scrolls instead of pushing
                // the buttons out of the capped column.
                Text(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .verticalScroll(rememberScrollState()),
                    text = message,
                    color = AppTheme.colors.onSurface
                )
                // The top padding adds to the column's 16dp spacing, giving a 32dp gap above the
                // buttons.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Both buttons carry weight(1f), so they split the row's width equally
                    // whatever their label lengths.
                    Text(
                        text = positiveLabel,
                        modifier = Modifier
                            .background(AppTheme.colors.primary, CircleShape)
                            .clickable {
                                // The caller's action runs before the dialog is dismissed.
                                positiveAction()
                                dismissAction()
                            }
                            .padding(vertical = 8.dp)
                            .weight(1f),
                        color = AppTheme.colors.onSurface,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = negativeLabel,
                        modifier = Modifier
                            .background(AppTheme.colors.secondary, CircleShape)
                            .clickable {
                                // Same order as the positive button: the negative action first,
                                // then dismissal.
                                negativeAction()
                                dismissAction()
                            }
                            .padding(vertical = 8.dp)
                            .weight(1f),
                        color = AppTheme.colors.onSecondary,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
