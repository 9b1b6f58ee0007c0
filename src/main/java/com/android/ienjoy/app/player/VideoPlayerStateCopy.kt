package com.android.ienjoy.app.player

/**
 * Kotlin copy(...) for the Java VideoPlayerState: every field defaults to its current value.
 */
fun VideoPlayerState.copy(
    isPlaying: Boolean = this.isPlaying,
    isControlsVisible: Boolean = this.controlsVisible,
    controlsEnabled: Boolean = this.controlsEnabled,
    gestureState: Boolean = this.gestureState,
    duration: Long = this.duration,
    currentPosition: Long = this.currentPosition,
    bufferedPosition: Long = this.bufferedPosition,
    videoSize: Pair<*, *> = this.videoSize,
    draggingProgress: DraggingProgress? = this.draggingProgress,
    playbackState: Int = this.playbackState,
    playbackSpeed: Float = this.playSpeed,
    speedBox: Boolean = this.speedBox,
    playUrlBox: Boolean = this.playUrlBox,
    videoSkipBox: Boolean = this.videoSkipBox,
    videoSkipStart: Long = this.videoSkipStart,
    videoSkipEnd: Long = this.videoSkipEnd,
    showTipMessage: Boolean = this.showTipMessage,
    isVerticalLeft: Boolean = this.isVerticalLeft,
    lightOrVolumeState: Boolean = this.lightOrVolumeState,
    brightness: Float = this.brightness,
    volume: Float = this.volume,
    fastForwardState: Boolean = this.fastForwardState,
) = VideoPlayerState(
    isPlaying, isControlsVisible, controlsEnabled, gestureState, duration, currentPosition,
    bufferedPosition, videoSize, draggingProgress, playbackState, playbackSpeed, speedBox, playUrlBox,
    videoSkipBox, videoSkipStart, videoSkipEnd, showTipMessage, isVerticalLeft, lightOrVolumeState,
    brightness, volume, fastForwardState,
)
