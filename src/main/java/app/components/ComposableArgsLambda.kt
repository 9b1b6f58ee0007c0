package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.player.ui.PlayerText

/**
 * Recomposition entry: tag 0 re-runs DetailInfoItem, any other tag re-runs
 * PlayerText, with the captured arguments.
 */
class ComposableArgsLambda(
    private val tag: Int,
    private val text: String,
    private val first: TextUnit,
    private val second: Long,
    private val index: Int,
    private val content: Any?,
) {
    @Composable
    operator fun invoke() {
        // For tag 0, content must be a composable lambda. Otherwise it must be a Modifier, and
        // first, second and index become the font size, colour and text alignment. Any other type
        // throws ClassCastException.
        when (tag) {
            0 -> DetailInfoItem(
                title = text,
                fontSize = first,
                color = Color(second.toULong()),
                maxLines = index,
                content = content as (@Composable () -> Unit)?,
            )
            else -> PlayerText(
                text = text,
                modifier = content as Modifier,
                fontSize = first,
                color = Color(second.toULong()),
                textAlign = TextAlign.valueOf(index),
            )
        }
    }
}
