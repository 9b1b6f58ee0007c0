package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ContentWrapperLambda(
    private val kind: Int,
    private val modifier: Modifier,
    private val weight: Float,
    private val content: Any,
) {
    @Composable
    operator fun invoke() {
        // kind 0 expects content to be a String, or the cast throws. Any other kind draws nothing.
        when (kind) {
            0 -> HtmlView(modifier, content as String, weight)
        }
    }
}
