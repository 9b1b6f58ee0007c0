/*
 * Four fixed instances supply composable bodies for player controls: three text labels with a
 * RowScope receiver and a buffering indicator with an AnimatedVisibilityScope receiver. The two
 * invoke overloads differ only by receiver, so the overload that runs depends on the scope the
 * companion lambda calls it from.
 */
package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.R
import app.components.LoadingState
import com.android.ienjoy.app.theme.AppTheme

internal class TextButtonLambda private constructor(private val kind: Int) {
    @Composable
    operator fun RowScope.invoke() {
        // Under RowScope, kinds 0 and 1 have their own strings, and any other kind, including
        // BUFFERING's 3, shows the double-speed label.
        when (kind) {
            0 -> PlayerText(stringResource(R.string.video_start_and_end))
            1 -> PlayerText(stringResource(R.string.selectPlayUrl))
            else -> PlayerText(stringResource(R.string.doubleSpeed))
        }
    }

    /**
     * This overload ignores kind and always shows the buffering LoadingState in the theme's
     * primary color.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        LoadingState(
            color = AppTheme.colors.primary,
            messageRes = R.string.buffering
        )
    }

    companion object {
        val VIDEO_START_AND_END = TextButtonLambda(0)
        val SELECT_PLAY_URL = TextButtonLambda(1)
        val DOUBLE_SPEED = TextButtonLambda(2)
        val BUFFERING = TextButtonLambda(3)

        @JvmField
        val LAMBDA2_CONTENT: @Composable RowScope.() -> Unit = { with(VIDEO_START_AND_END) { invoke() } }

        @JvmField
        val LAMBDA3_CONTENT: @Composable RowScope.() -> Unit = { with(SELECT_PLAY_URL) { invoke() } }

        @JvmField
        val LAMBDA4_CONTENT: @Composable RowScope.() -> Unit = { with(DOUBLE_SPEED) { invoke() } }

        @JvmField
        val OVERLAY_CONTENT: @Composable AnimatedVisibilityScope.() -> Unit = { with(BUFFERING) { invoke() } }
    }
}
