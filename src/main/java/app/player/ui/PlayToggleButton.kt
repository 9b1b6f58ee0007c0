/*
 * Draws the video player's overlay controls in Compose. MediaControlLayout collects the
 * controller's read-only state and lays out three areas over the video: a top bar, a centre play
 * toggle and a bottom bar with progress, times and text buttons. Taps that act on playback go to
 * the controller through PlayerTapAction with an integer code. Navigation-style requests are sent
 * to the screen as DetailEvent values through onEvent. PlayToggleButton is the centre control,
 * shared as its own composable.
 */
package app.player.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.exoplayer.ExoPlayer
import com.android.ienjoy.app.data.entities.Video
import app.components.AppTextButton
import app.components.noRippleClickable
import com.android.ienjoy.app.theme.AppTheme
import app.ui.detail.AirPlayClickEvent
import app.ui.detail.BackClickEvent
import app.ui.detail.DetailEvent
import app.ui.detail.FullScreenClickEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Wraps PlayToggleButtonContent in an IconButton over a 30% black circle; with a null onClick the
 * button is still tappable but the tap does nothing.
 */
@Composable
internal fun PlayToggleButton(
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
    controlsVisible: Boolean,
    playbackState: Int,
    onClick: (() -> Unit)? = null,
) {
    IconButton(
        onClick = { onClick?.invoke() },
        modifier = modifier.background(
            color = Color.Black.copy(alpha = 0.3f),
            shape = CircleShape
        )
    ) {
        // The content object is built from the state values and then invoked as a composable;
        // isPlaying becomes its animated flag and controlsVisible its visible flag.
        PlayToggleButtonContent(
            playbackState = playbackState,
            animated = isPlaying,
            visible = controlsVisible,
        )()
    }
}

/**
 * Overlays the player with controls redrawn from controller.readOnlyState; isFullscreen decides
 * the title, the extra episode button, the edge padding and what the back arrow sends.
 */
@Composable
internal fun MediaControlLayout(
    controller: VideoPlayerController,
    modifier: Modifier = Modifier,
    video: Video,
    episodeCount: Int,
    isFullscreen: Boolean,
    onEvent: (DetailEvent) -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // overlay does not update in the background.
    val state by controller.readOnlyState.collectAsStateWithLifecycle()
    // Keyed on the raw position, so formatTime runs again only when that value changes, not on
    // every recomposition.
    val currentPosition = remember(state.currentPosition) {
        state.currentPosition.formatTime(false)
    }
    val duration = remember(state.duration) {
        state.duration.formatTime(false)
    }
    // The fullscreen button launches its work in this scope, so that work is cancelled when the
    // layout leaves composition.
    val coroutineScope = rememberCoroutineScope()

    /// 播放器顶部 相关设置按钮
    Box(modifier = modifier.noRippleClickable(true, PlayerTapAction(controller, 0))) {
        // The top bar's gradient runs from 50% black at its top to transparent below, and it gets
        // 10 dp of top padding only in full screen.
        Row(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Black.copy(alpha = 0.5f),
                            Color.Transparent
                        )
                    )
                )
                .padding(top = if (isFullscreen) 10.dp else 0.dp)
                .align(Alignment.TopCenter),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In full screen the back arrow leaves full screen; otherwise it closes the player.
            IconButton(onClick = { onEvent(if (isFullscreen) FullScreenClickEvent.INSTANCE else BackClickEvent.INSTANCE) }) {
                IconLambda.BACK_ARROW()
            }
            // The title, which is the name followed by durWatchTitle, is clipped to one line with
            // an ellipsis.
            if (isFullscreen) {
                Text(
                    text = video.name + video.durWatchTitle,
                    color = AppTheme.colors.overlayText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The weighted spacer takes the leftover width, which pushes the AirPlay button to the
            // right edge.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = { onEvent(AirPlayClickEvent.INSTANCE) }) {
                IconLambda.AIRPLAY()
            }
        }

        //// 中间播放暂停按钮
        if (!state.gestureState && state.playbackState != ExoPlayer.STATE_BUFFERING) {
            // The toggle is hidden while a gesture is in progress or the player is buffering; a
            // tap passes code 1 to PlayerTapAction.
            PlayToggleButton(
                modifier = Modifier.align(Alignment.Center),
                isPlaying = state.isPlaying,
                controlsVisible = state.controlsVisible,
                playbackState = state.playbackState,
                onClick = PlayerTapAction(controller, 1)
            )
        }

        // 播放器底部 相关设置按钮
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.5f)
                        )
                    )
                )
                .padding(bottom = if (isFullscreen) 10.dp else 0.dp)
                .align(Alignment.BottomCenter)
        ) {
            // The progress bar is given the controller itself rather than the collected state.
            ProgressIndicator(controller = controller, modifier = Modifier.padding(horizontal = 16.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(start = 16.dp)
            ) {
                // The time bar receives the already formatted strings from the remembered blocks
                // above.
                TimeTextBar(
                    position = currentPosition,
                    duration = duration
                )
                // This spacer pushes the text buttons and the fullscreen icon to the row's right
                // end.
                Spacer(Modifier.weight(1f))
                // The skip intro/outro button is shown only when there is more than one episode.
                if (episodeCount > 1) {
                    AppTextButton(
                        onClick = PlayerTapAction(controller, 2),
                        content = TextButtonLambda.LAMBDA2_CONTENT
                    )
                }
                // This second button needs both full screen and more than one episode, so outside
                // full screen only the code 2 button can appear.
                if (isFullscreen) {
                    if (episodeCount > 1) {
                        AppTextButton(
                            onClick = PlayerTapAction(controller, 3),
                            content = TextButtonLambda.LAMBDA3_CONTENT
                        )
                    }
                }
                // This button is shown in every mode and sends code 4.
                AppTextButton(
                    onClick = PlayerTapAction(controller, 4),
                    content = TextButtonLambda.LAMBDA4_CONTENT
                )
                // The click launches PlayerActionLambda, cast to a suspend block, in the
                // remembered scope and hands it onEvent.
                IconButton(onClick = {
                    coroutineScope.launch(block = PlayerActionLambda(onEvent, null) as suspend CoroutineScope.() -> Unit)
                }) {
                    // The icon is built from isFullscreen, and its content is drawn inside the
                    // button.
                    FullscreenIconLambda(1, isFullscreen).content()
                }
            }
        }
    }
}
