package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.media3.common.util.UnstableApi

/**
 * Captures the controls' arguments at construction and passes them unchanged to PlayerControls;
 * new skip times, callbacks or the auto-play flag require a new instance.
 */
@UnstableApi
class PlayerControlsRecompose(
    private val modifier: Modifier,
    private val skipStart: Long,
    private val skipEnd: Long,
    private val onSkipStartChange: (Float) -> Unit,
    private val onSkipEndChange: (Float) -> Unit,
    private val enabled: Boolean,
    private val onAutoPlayNextChange: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        PlayerControls(
            modifier = modifier,
            skipStart = skipStart,
            skipEnd = skipEnd,
            onSkipStartChange = onSkipStartChange,
            onSkipEndChange = onSkipEndChange,
            autoPlayNext = enabled,
            onAutoPlayNextChange = onAutoPlayNextChange
        )
    }
}
