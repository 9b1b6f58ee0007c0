/*
 * Shows LoadingState with the given modifier and color, passing the optional badge as its message
 * resource.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun BadgeContent(
    modifier: Modifier = Modifier,
    color: Color,
    badge: Int? = null
) {
    LoadingState(modifier = modifier, color = color, messageRes = badge)
}
