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
import app.toast.MediaFiles
import com.android.ienjoy.app.toast.findWindow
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
    private val context: Context,
    private val scope: CoroutineScope,
    initialState: VideoPlayerState
) {
    private val player: ExoPlayer

    lateinit var videoPlayerSource: VideoPlayerSource
    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<VideoPlayerState> = _state.asStateFlow()

    val playerState = _state.value

    var startPositionMs: Long = 0
    val pendingAction = AtomicBoolean(false)

    var lastPositionMs: Long = 0
    var positionSaveJob: PlayerMessage? = null
    var hideControlsJob: Job? = null

    var playerView: PlayerView? = null
    var playbackJob: Job? = null

    /**
     * Brightness comes from the window override when one is set. -1f means "no override", so it
     * falls back to the system setting (0..255) scaled to 0..1, e.g. 128 / 255 ≈ 0.5. A missing
     * window also takes the fallback.
     */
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

        player.addListener(PlayerListener(this))
        _state.update { current ->
            val activity = context.findWindow()
            val brightness = activity?.attributes?.screenBrightness
                .takeIf { it != -1f } ?: (run {
                Settings.System.getInt(
                    context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS,
                    255
                ) / 255f
            })

            // Volume is the music stream's level over its maximum, e.g. 7 / 15 ≈ 0.47, clamped to
            // 0..1.
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                .toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            current.copy(
                brightness = brightness,
                volume = volume.coerceIn(0f, 1f)
            )
        }
    }

    internal fun setPlayingState(isPlaying: Boolean) {
        updateState { it.copy(isPlaying = isPlaying) }
    }

    internal fun setScreenBrightness(screenBrightness: Float) {
        // Any failure is swallowed. When it happens the brightness in state stays unchanged.
        runCatching {
            context.findWindow()?.let { activity ->
                val layoutParams = activity.attributes
                layoutParams.screenBrightness = screenBrightness
                // Assigning the attributes back applies the change to the window.
                activity.attributes = layoutParams
            }
            updateState { it.copy(brightness = screenBrightness) }
        }
    }

    /**
     * Besides stopping the hide job, this always clears controlsVisible.
     */
    internal fun cancelPlaybackJob() {
        _state.update { it.copy(controlsVisible = false) }
        playbackJob?.cancel()
        playbackJob = null
    }

    internal fun resetState() {
        updateState { it.copy(isFirstLoad = false) }
    }

    /**
     * videoPlayerSource must be set before calling. The optional headers are sent with every
     * request from this factory.
     */
    fun prepareMediaSource() {
        val factory = OkHttpDataSource.Factory(HttpUtils.getClient()).apply {
            videoPlayerSource.header?.let { header ->
                setDefaultRequestProperties(header)
            }
        }
        val videoUrl = videoPlayerSource.url
        val uri = Uri.parse(videoUrl)
        // An unsupported content type or a failed build returns early, so nothing is prepared.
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

        // Playback starts from startPositionMs; 0 means the beginning.
        player.setMediaSource(mediaSource, startPositionMs)
        player.prepare()
    }

    internal fun setDraggingProgress(draggingProgress: DraggingProgress?) {
        updateState { it.copy(draggingProgress = draggingProgress) }
    }

    internal fun setPlaybackSpeed(speed: Float) {
        val params = PlaybackParameters(speed)
        player.playbackParameters = params
        // State takes the speed the player reports, not the requested value.
        updateState { it.copy(playbackSpeed = player.playbackParameters.speed) }
    }

    internal fun restartUpdateJob() {
        // The previous job is cancelled so only one hide job runs at a time.
        playbackJob?.cancel()
        playbackJob = scope.launch {
            HideControlsJob(this@VideoPlayerController)
        }
    }

    internal fun setBuffering(isBuffering: Boolean) {
        updateState { it.copy(isBuffering = isBuffering) }
    }

    /**
     * Showing the panel, locking, seeking or auto-hiding all stop the pending hide job. Passing
     * false leaves it running.
     */
    internal fun setControlsVisible(controlsVisible: Boolean) {
        updateState { it.copy(isPanelVisible = controlsVisible) }
        if (controlsVisible) {
            cancelPlaybackJob()
        }
    }

    internal fun setLocked(isLocked: Boolean) {
        updateState { it.copy(isLocked = isLocked) }
        if (isLocked) {
            cancelPlaybackJob()
        }
    }

    internal fun setSeeking(isSeeking: Boolean) {
        updateState { it.copy(isSeeking = isSeeking) }
        if (isSeeking) {
            cancelPlaybackJob()
        }
    }

    internal fun setAutoHide(isAutoHide: Boolean) {
        updateState { it.copy(isAutoHide = isAutoHide) }
        if (isAutoHide) {
            cancelPlaybackJob()
        }
    }

    /**
     * Every state change goes through this atomic update.
     */
    private fun updateState(transform: (VideoPlayerState) -> VideoPlayerState) {
        _state.update(transform)
    }

}
