package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player.ui.TimeTextBarUi

/**
 * Recomposition entry: tag 0 re-runs DetailInfoItem, any other tag re-runs
 * TimeTextBarUi.playerText, with the captured arguments.
 */
class ComposableArgsLambda(
    private val tag: Int,
    private val text: String,
    private val first: Long,
    private val second: Long,
    private val index: Int,
    private val content: Any?,
) {
    @Composable
    operator fun invoke() {
        // For tag 0, content must be a composable lambda. Otherwise it must be a Modifier, and
        // first, second and index become parentHeight and the two paddings. Any other type throws
        // ClassCastException.
        when (tag) {
            0 -> DetailInfoItem(
                label = text,
                value = first,
                labelWidth = second,
                spacerWidth = index,
                state = content as (@Composable () -> Unit),
            )
            else -> TimeTextBarUi.playerText(
                text = text,
                modifier = content as Modifier,
                parentHeight = first,
                paddingHorizontal = second,
                paddingVertical = index,
            )
        }
    }
}
