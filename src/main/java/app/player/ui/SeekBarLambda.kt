package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Holds the seek bar arguments and passes them, in the same order, to SeekBar when
 * invoked, so the call can be handed around as a composable value.
 */
internal class SeekBarLambda(
    private val currentPosition: Long,
    private val duration: Long,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val bufferedProgress: Long?,
    private val onValueChange: (Long) -> Unit,
    private val onValueChangeFinished: (Long) -> Unit,
    private val showThumb: Boolean,
    private val progressColor: Color,
    private val trackColor: Color
) {
    @Composable
    operator fun invoke() {
        SeekBar(
            currentPosition,
            duration,
            enabled,
            modifier,
            bufferedProgress,
            onValueChange,
            onValueChangeFinished,
            showThumb,
            progressColor = progressColor,
            trackColor = trackColor,
        )
    }
}
