/*
 * Picks the icon drawn inside the play toggle button from three values fixed at construction.
 * invoke checks animated first and playbackState second, then draws a fading animated icon, a
 * replay icon or a play-arrow icon.
 */
package app.player.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.ShadowedIcon
import com.android.ienjoy.app.R

class PlayToggleButtonContent(val animated: Boolean,
                              val visible: Boolean,
                              val playbackState: Int) {
    @Composable
    operator fun invoke() {
        // When animated, playbackState is ignored: the pause icon is the only icon, and it fades
        // in or out with visible.
        if (animated) {
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(),
                content = PauseIconLambda.LAMBDA5_CONTENT,
                exit = fadeOut()
            )
        } else if (playbackState == 4 /* playback ended */) {
            // Both static icons use the same 36 dp size, so switching between replay and play
            // keeps the button's footprint unchanged.
            ShadowedIcon(
                resId = R.drawable.ic_replay, modifier = Modifier.size(36.dp)
            )
        } else {
            ShadowedIcon(
                resId = R.drawable.ic_play_arrow, modifier = Modifier.size(36.dp)
            )
        }

    }
}
