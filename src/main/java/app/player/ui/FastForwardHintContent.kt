/*
 * Draws a translucent circular badge holding the fast-forward tip in white text. Once the badge is
 * composed inside an AnimatedVisibility block, it starts a five-second AutoHideHintTimer that
 * resets the controller's state.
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
import com.android.ienjoy.app.R

class FastForwardHintContent(
    private val controller: VideoPlayerController
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Box(modifier = Modifier.background(Color.Black.copy(alpha = 0.3f), CircleShape)) {
            Text(
                text = stringResource(R.string.fast_forward_tip),
                modifier = Modifier.padding(16.dp, 5.dp),
                color = Color.White
            )
        }
        // Keyed on Unit, the timer starts once each time the badge enters composition. If the
        // badge leaves first, the timer is cancelled and resetState never runs.
        LaunchedEffect(Unit) {
            AutoHideHintTimer(controller).run()
        }
    }
}
