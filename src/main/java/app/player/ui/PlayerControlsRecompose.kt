package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.media3.common.util.UnstableApi

/**
 * Captures the controls' arguments at construction and passes them unchanged to PlayerControls;
 * new colours, callbacks or enabled state require a new instance.
 */
@UnstableApi
class PlayerControlsRecompose(
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val onPrevious: (VideoPlayerAction) -> Unit,
    private val onNext: (VideoPlayerAction) -> Unit,
    private val enabled: Boolean,
    private val onSeek: (SeekDirection) -> Unit
) {
    @Composable
    operator fun invoke() {
        PlayerControls(
            modifier = modifier,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            onPrevious = onPrevious,
            onNext = onNext,
            enabled = enabled,
            onSeek = onSeek
        )
    }
}
