/*
 * Owns one ExoPlayer and a MutableStateFlow of VideoPlayerState, which the UI reads through
 * readOnlyState. The constructor builds the player with asynchronous codec queueing and device
 * volume control. It attaches a listener that receives this controller, then seeds the state with
 * the current screen brightness and music-stream volume. Callers must assign videoPlayerSource
 * before calling prepareMediaSource, which builds a DASH, HLS or progressive source from its URL
 * and headers and starts at startPositionMs. Each setter rewrites state fields through
 * updateState, and several also call hideControls, which clears isControlsVisible and cancels the
 * pending controlsHideJob.
 */
package app.player.ui

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.provider.Settings
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.Util
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.android.ienjoy.app.data.model.VideoPlayerSource
import app.http.HttpUtils
import com.android.ienjoy.app.player.DraggingProgress
import com.android.ienjoy.app.player.VideoPlayerState
import app.toast.ContextUtils
import app.toast.MediaFiles
import com.android.ienjoy.app.player.`VideoPlayerController$playerListener$1`
import com.android.ienjoy.app.player.copy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Source of truth that orchestrates the ExoPlayer instance and the
 * state flow used by the UI.
 */
class VideoPlayerController(
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val initialState: VideoPlayerState
) {
    /**
     * Created once in init; every playback call in this class goes to this instance.
     */
    @JvmField val player: ExoPlayer

    /**
     * Reading this before it is assigned, for example in prepareMediaSource, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoPlayerSource: VideoPlayerSource
    @JvmField val stateFlow = MutableStateFlow(initialState)
    val readOnlyState: StateFlow<VideoPlayerState> = stateFlow.asStateFlow()

    /**
     * Snapshot taken during construction, before init seeds brightness and volume; it does not
     * follow later updates to stateFlow.
     */
    val playerState = stateFlow.value

    /**
     * Used as the start position in setMediaSource, so it must be set before prepareMediaSource
     * for playback to resume mid-video.
     */
    var startPositionMs: Long = 0
    val pendingFlag = AtomicBoolean(false)

    var lastPositionMs: Long = 0
    @JvmField var positionMessage: PlayerMessage? = null
    @JvmField var positionUpdateJob: Job? = null

    var playerView: PlayerView? = null
    /**
     * Timer job started by showControls; hideControls cancels it and resets it to null.
     */
    var controlsHideJob: Job? = null

    init {
        val renderersFactory = DefaultRenderersFactory(context)
            .forceEnableMediaCodecAsynchronousQueueing()
        player = ExoPlayer.Builder(context, renderersFactory)
            .setDeviceVolumeControlEnabled(true)
            .build()
            .apply {
                playWhenReady = true
            }
        player.playWhenReady = true

        // The listener is attached before any media is set, so it sees every event from the first
        // prepare onward.
        player.addListener(`VideoPlayerController$playerListener$1`(this))
        stateFlow.update { current ->
            val activity = ContextUtils.findWindow(context)
            // A window brightness of -1 means the window follows the system setting, so in that
            // case, or with no window, the system value is scaled from 0–255 to 0–1, for example
            // 128 becomes about 0.5 and a missing setting defaults to 255, giving 1.0.
            val brightness = activity?.attributes?.screenBrightness
                .takeIf { it != -1f } ?: (run {
                Settings.System.getInt(
                    context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS,
                    255
                ) / 255f
            })

            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Current music volume over its maximum, for example 7 of 15 gives about 0.47;
            // coerceIn below keeps the result in the range 0–1.
            val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                .toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            current.copy(
                brightness = brightness,
                volume = volume.coerceIn(0f, 1f)
            )
        }
    }

    fun setPlayingState(isPlaying: Boolean) {
        updateState { it.copy(isPlaying = isPlaying) }
    }

    internal fun setScreenBrightness(screenBrightness: Float) {
        // An exception while changing window attributes is swallowed, and the state update inside
        // the same block is then skipped too; with no window, only the state is updated.
        runCatching {
            ContextUtils.findWindow(context)?.let { activity ->
                val layoutParams = activity.attributes
                layoutParams.screenBrightness = screenBrightness
                activity.attributes = layoutParams
            }
            updateState { it.copy(brightness = screenBrightness) }
        }
    }

    internal fun hideControls() {
        stateFlow.update { it.copy(isControlsVisible = false) }
        // Stops any timer started by showControls so it cannot act after this call.
        controlsHideJob?.cancel()
        controlsHideJob = null
    }

    internal fun resetState() {
        // Clears only showTipMessage.
        updateState { it.copy(showTipMessage = false) }
    }

    fun prepareMediaSource() {
        // Every request goes through the shared OkHttp client and carries the source's header map,
        // when one is set, as default request properties.
        val factory = OkHttpDataSource.Factory(HttpUtils.getClient()).apply {
            videoPlayerSource.header?.let { header ->
                setDefaultRequestProperties(header)
            }
        }
        val videoUrl = videoPlayerSource.url
        val uri = Uri.parse(videoUrl)
        // Util.inferContentType works from the URI path, for example a path ending in .m3u8 gives
        // HLS and one ending in .mpd gives DASH; any other recognised type, such as RTSP, raises
        // an error that runCatching turns into null, so the method returns without touching the
        // player.
        val mediaSource = runCatching {
            val type = Util.inferContentType(uri)
            when (type) {
                C.CONTENT_TYPE_DASH -> {
                    DashMediaSource.Factory(factory).createMediaSource(
                        MediaFiles.buildMediaItem(
                            uri,
                            MimeTypes.APPLICATION_MPD
                        )
                    )
                }

                C.CONTENT_TYPE_HLS -> {
                    HlsMediaSource.Factory(factory).createMediaSource(
                        MediaFiles.buildMediaItem(
                            uri,
                            MimeTypes.APPLICATION_M3U8
                        )
                    )
                }

                C.CONTENT_TYPE_OTHER -> {
                    ProgressiveMediaSource.Factory(factory)
                        .createMediaSource(MediaItem.fromUri(uri))
                }

                else -> error("Unsupported type: $type")
            }
        }.getOrNull() ?: return

        // Replaces any current source and starts from startPositionMs; prepare begins loading, and
        // playWhenReady from init starts playback once the player is ready.
        player.setMediaSource(mediaSource, startPositionMs)
        player.prepare()
    }

    internal fun setDraggingProgress(draggingProgress: DraggingProgress?) {
        updateState { it.copy(draggingProgress = draggingProgress) }
    }

    internal fun setPlaybackSpeed(speed: Float) {
        val params = PlaybackParameters(speed)
        player.playbackParameters = params
        // Stores the speed the player reports back rather than the value that was requested.
        updateState { it.copy(playbackSpeed = player.playbackParameters.speed) }
    }

    internal fun showControls() {
        controlsHideJob?.cancel()
        // Only one timer is kept, because the previous job is cancelled before the new one is
        // launched; this call does not set isControlsVisible itself.
        controlsHideJob = scope.launch {
            hideControlsJob()
        }
    }

    internal fun setBuffering(isBuffering: Boolean) {
        // Stores the buffering flag in gestureState.
        updateState { it.copy(gestureState = isBuffering) }
    }

    internal fun setControlsVisible(controlsVisible: Boolean) {
        updateState { it.copy(lightOrVolumeState = controlsVisible) }
        // Showing this panel hides the player controls; passing false only clears the flag.
        if (controlsVisible) {
            hideControls()
        }
    }

    internal fun setLocked(isLocked: Boolean) {
        updateState { it.copy(playUrlBox = isLocked) }
        // Locking with true also hides the controls, and false only clears the flag.
        if (isLocked) {
            hideControls()
        }
    }

    internal fun setSeeking(isSeeking: Boolean) {
        updateState { it.copy(speedBox = isSeeking) }
        // Same pattern: true hides the controls and false only clears speedBox.
        if (isSeeking) {
            hideControls()
        }
    }

    internal fun setAutoHide(isAutoHide: Boolean) {
        updateState { it.copy(videoSkipBox = isAutoHide) }
        // Same pattern: true hides the controls and false only clears videoSkipBox.
        if (isAutoHide) {
            hideControls()
        }
    }

    /**
     * The lock button: false locks the screen, which also hides the controls.
     */
    internal fun setControlsEnabled(controlsEnabled: Boolean) {
        updateState { it.copy(controlsEnabled = controlsEnabled) }
        // Unlike the setters above, this one hides the controls on false, not on true.
        if (!controlsEnabled) {
            hideControls()
        }
    }

    /**
     * Long-press fast forward: plays at 3x while held, then goes back to the chosen speed.
     */
    internal fun setFastForward(fastForward: Boolean) {
        // On release the speed comes from the state's playSpeed field; the player is changed
        // before the state, so observers see the new flag after the speed is already applied.
        player.playbackParameters = PlaybackParameters(if (fastForward) 3f else stateFlow.value.playSpeed)
        updateState { it.copy(fastForwardState = fastForward) }
    }

    /**
     * All state changes in this class pass through here, except hideControls and the seeding in
     * init; MutableStateFlow.update may re-run the transform under contention, so transforms must
     * not have side effects.
     */
    private fun updateState(transform: (VideoPlayerState) -> VideoPlayerState) {
        stateFlow.update(transform)
    }

}
