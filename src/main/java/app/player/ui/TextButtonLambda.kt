package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.R
import app.components.ScreenState
import app.theme.AppTheme
import androidx.compose.runtime.currentComposer

private class TextButtonLambda private constructor(private val kind: Int) {
    @Composable
    operator fun RowScope.invoke() {
        // Kind 3 (BUFFERING) falls into else here, so it shows the double-speed label.
        when (kind) {
            0 -> TimeTextBarUi.playerText(stringResource(R.string.video_start_and_end))
            1 -> TimeTextBarUi.playerText(stringResource(R.string.selectPlayUrl))
            else -> TimeTextBarUi.playerText(stringResource(R.string.doubleSpeed))
        }
    }

    /**
     * Ignores kind, so any instance invoked in AnimatedVisibilityScope shows the buffering
     * indicator.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        ScreenState.LoadingState(
            loadingText = R.string.buffering,
            color = AppTheme.getColors(currentComposer).primary
        )
    }

    companion object {
        val VIDEO_START_AND_END = TextButtonLambda(0)
        val SELECT_PLAY_URL = TextButtonLambda(1)
        val DOUBLE_SPEED = TextButtonLambda(2)
        val BUFFERING = TextButtonLambda(3)
    }
}
