/*
 * Draws a semi-transparent circular badge holding a small 12sp tip. While the badge stays
 * composed, it runs a five-second AutoHideTimerEffect that then resets the controller's state.
 */
package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.R

class SeekHintContent(
    private val controller: VideoPlayerController
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Alpha 0.5 makes this badge darker than the fast-forward hint, which uses 0.3.
        Box(modifier = Modifier.background(Color.Black.copy(alpha = 0.5f), CircleShape)) {
            Text(
                text = stringResource(R.string.player_tip),
                modifier = Modifier.padding(10.dp, 5.dp),
                color = Color.White,
                fontSize = 12.sp
            )
        }
        // Keyed on Unit, the effect starts once per entry into composition. It is cancelled when
        // the badge leaves, so a badge hidden before five seconds skips the reset.
        LaunchedEffect(Unit) {
            AutoHideTimerEffect(controller).run()
        }
    }
}
