/*
 * Shows text through ErrorState, defaulting the color to red and passing onClick on as the
 * optional action.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun ModifiedTextContent(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Red,
    onClick: (() -> Unit)? = null
) {
    ErrorState(modifier = modifier, message = text, color = color, action = onClick)
}
