package app.player.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.Player
import app.components.ErrorState
import app.components.LoadingState
import app.components.ParseState
import app.components.SuccessState
import app.components.noRippleClickable
import app.ui.detail.BackClickEvent
import app.ui.detail.DetailEvent
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.player.VideoPlayerState

/**
 * The player area of the detail page: the play URL being resolved, the resolve error, or the
 * player itself once the URL is there.
 */
@Composable
fun Section(
    lifecycleEvent: Lifecycle.Event?,
    controller: VideoPlayerController,
    video: Video,
    parseState: ParseState,
    videoPlayerUrls: List<PlayUrl>,
    isFullscreen: Boolean,
    onEvent: (DetailEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val playerState by controller.readOnlyState.collectAsStateWithLifecycle()
    Box(modifier = modifier) {
        when (parseState) {
            SuccessState.INSTANCE -> VideoPlayerScreenContent(
                this, lifecycleEvent ?: Lifecycle.Event.ON_CREATE, controller, playerState, video,
                videoPlayerUrls, isFullscreen, onEvent
            ).Content()

            app.components.ErrorState.INSTANCE -> ErrorState(
                message = stringResource(R.string.playUrl_regex_debug_empty),
                color = Color.White
            )

            else -> LoadingState(color = Color.White, messageRes = R.string.playUrl_parse_debug)
        }
        // While the URL is resolved (or failed) the player's own top bar is not there yet, so the
        // back arrow is drawn here.
        if (parseState != SuccessState.INSTANCE) {
            IconButton(
                onClick = { onEvent(BackClickEvent.INSTANCE) },
                modifier = Modifier.align(Alignment.TopStart)
            ) {
                IconLambda.BACK_ARROW()
            }
        }
    }
}

/**
 * The video surface with its gesture layer, the control bar and the overlays (buffering, lock,
 * tips, brightness/volume, drag progress, and the speed, episode and skip panels).
 */
@Composable
fun PlayerScreen(
    boxScope: BoxScope,
    lifecycleEvent: Lifecycle.Event,
    controller: VideoPlayerController,
    playerState: VideoPlayerState,
    video: Video,
    playlist: List<PlayUrl>,
    showControls: Boolean,
    onAction: (DetailEvent) -> Unit,
) = with(boxScope) {
    val state = controller.readOnlyState.collectAsStateWithLifecycle()
    // The video picture
    PlayerSurfaceKt.PlayerSurface(
        Modifier.fillMaxSize(), lifecycleEvent, showControls, PlayerViewAttach(controller),
        currentComposer, 0, 0
    )
    // Gesture layer: horizontal drag seeks, vertical drag sets brightness (left) or volume (right), a tap
    // shows or hides the controls and a long press fast-forwards.
    Box(
        modifier = (if (playerState.controlsEnabled) MediaDragAndTapGestures(controller, true).modify(Modifier.fillMaxSize())
        else Modifier.fillMaxSize())
            .pointerInput(playerState.isPlaying, playerState.controlsEnabled) {
                with(TapGestureHandler(controller, state, playerState.isPlaying && playerState.controlsEnabled)) { handle() }
            }
    )
    // Buffering
    VideoPlayerBoxAligned(
        this, playerState.playbackState == Player.STATE_BUFFERING, Modifier, Alignment.Center,
        TextButtonLambda.OVERLAY_CONTENT
    )
    // Control bar
    VideoPlayerBoxAligned(
        this, playerState.controlsVisible && playerState.controlsEnabled, Modifier.fillMaxSize(), Alignment.Center
    ) {
        MediaControlLayout(controller, Modifier.fillMaxSize(), video, playlist.size, showControls, onAction)
    }
    // Lock button
    VideoPlayerBoxAligned(this, playerState.controlsVisible, Modifier, Alignment.CenterStart) {
        PlayerOverlayContent(state, controller)(this)
    }
    // Drag hint, shown for 5 s
    VideoPlayerBoxAligned(this, playerState.showTipMessage, Modifier.padding(top = 20.dp), Alignment.TopCenter) {
        with(SeekHintContent(controller)) { Content() }
    }
    // Long-press fast forward
    VideoPlayerBoxAligned(this, playerState.fastForwardState, Modifier.padding(top = 20.dp), Alignment.TopCenter) {
        with(FastForwardHintContent(controller)) { Content() }
    }
    // Brightness / volume
    VideoPlayerBoxAligned(this, playerState.lightOrVolumeState, Modifier, Alignment.Center) {
        FadeVisibilityLambda(playerState)(this)
    }
    // Drag progress
    DraggingProgressOverlay(playerState.draggingProgress)
    // Speed panel
    VideoPlayerBox(this, playerState.speedBox, Modifier.fillMaxSize(), HideOverlayAction(controller)) {
        with(PlayerGestureHintContent(playerState, controller)) { Content() }
    }
    // Episode panel
    VideoPlayerBox(this, playerState.playUrlBox, Modifier.fillMaxSize(), ClearFlagLambda(controller)) {
        with(PlaylistPanelContent(video, playlist, onAction, controller)) { Content() }
    }
    // Intro/outro panel: closing the panel saves the skip times with the video
    VideoPlayerBox(this, playerState.videoSkipBox, Modifier.fillMaxSize(), PlayerReadyAction(controller, onAction, playerState)) {
        with(PlayerControlsOverlay(playerState, video, controller, onAction)) { Content() }
    }
    // Auto-play next: a player message at the outro start (the end when no outro is set) plays the
    // next episode.
    LaunchedEffect(playerState.playbackState, playerState.duration, playerState.videoSkipEnd, video.autoPlayNext, video.durWatchIndex, playlist) {
        if (video.autoPlayNext && playerState.playbackState == Player.STATE_READY) {
            ScheduleSeekLambda(controller, playlist, video, onAction, null).invoke(this, null)
        }
    }
}

/**
 * A panel over the whole player: a tap on the dimmed area outside the content runs onClick.
 */
@Composable
fun VideoPlayerBox(
    scope: BoxScope,
    visible: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = with(scope) {
    AnimatedVisibility(visible = visible, modifier = modifier, enter = fadeIn(), exit = fadeOut()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.3f))
                .noRippleClickable(true, onClick),
            contentAlignment = Alignment.CenterEnd
        ) {
            content()
        }
    }
}

/**
 * Fades content in and out at alignment in the player box.
 */
@Composable
fun VideoPlayerBoxAligned(
    scope: BoxScope,
    visible: Boolean,
    modifier: Modifier,
    alignment: Alignment,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = with(scope) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.align(alignment),
        enter = fadeIn(),
        exit = fadeOut(),
        content = content
    )
}
