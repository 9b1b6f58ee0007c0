/*
 * Turns Media3 player callbacks into changes on one VideoPlayerController. onIsPlayingChanged and
 * onPlayWhenReadyChanged both write the same playing flag, so whichever arrives last decides its
 * value. Playback-state and video-size changes rewrite the controller's stateFlow through a
 * compare-and-set retry loop. Each pass swaps in a VideoPlayerState.copy that replaces one field,
 * so an update racing with another writer is retried rather than lost. Reaching the ready state
 * also restarts the controller's position-polling coroutine, and a player error only posts a fixed
 * localized message to the shared toast events.
 */
package com.android.ienjoy.app.player;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import com.android.ienjoy.app.IEnjoyApp;
import com.android.ienjoy.app.R;

import java.util.List;

import kotlin.Pair;
import app.toast.ToastScreenKt;
import app.player.ui.PositionPollingJobKt;
import app.player.ui.VideoPlayerController;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
/**
 * Feeds player events into the controller: playing flag, ready-state polling, playback state,
 * video size and error toast. Every other callback goes to Player.Listener's default with the same arguments.
 */
public final class VideoPlayerController$playerListener$1 implements Player.Listener {
	/**
	 * Every write goes to this controller's fields and flow; the listener keeps no state of its
	 * own.
	 */
	public final VideoPlayerController controller;

	public VideoPlayerController$playerListener$1(VideoPlayerController controller) {
		this.controller = controller;
	}

	@Override
	public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
		Player.Listener.super.onAudioAttributesChanged(audioAttributes);
	}

	@Override
	public void onAudioSessionIdChanged(int audioSessionId) {
		Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
	}

	@Override
	public void onAvailableCommandsChanged(Player.Commands commands) {
		Player.Listener.super.onAvailableCommandsChanged(commands);
	}

	@Override
	public void onCues(CueGroup cueGroup) {
		Player.Listener.super.onCues(cueGroup);
	}

	@Override
	public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
		Player.Listener.super.onDeviceInfoChanged(deviceInfo);
	}

	@Override
	public void onDeviceVolumeChanged(int volume, boolean muted) {
		Player.Listener.super.onDeviceVolumeChanged(volume, muted);
	}

	@Override
	public void onEvents(Player player, Player.Events events) {
		Player.Listener.super.onEvents(player, events);
	}

	@Override
	public void onIsLoadingChanged(boolean isLoading) {
		Player.Listener.super.onIsLoadingChanged(isLoading);
	}

	@Override
	public void onIsPlayingChanged(boolean isPlaying) {
		// Media3 reports true here only while playback is actually advancing.
		this.controller.setPlayingState(isPlaying);
	}

	@Override
	public void onLoadingChanged(boolean isLoading) {
		Player.Listener.super.onLoadingChanged(isLoading);
	}

	@Override
	public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
		Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
	}

	@Override
	public void onMediaItemTransition(MediaItem mediaItem, int reason) {
		Player.Listener.super.onMediaItemTransition(mediaItem, reason);
	}

	@Override
	public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
		Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
	}

	@Override
	public void onMetadata(Metadata metadata) {
		Player.Listener.super.onMetadata(metadata);
	}

	@Override
	public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
		// playWhenReady can be true while the player is still buffering, so this call overwrites
		// the flag with the requested state rather than the actual one.
		this.controller.setPlayingState(playWhenReady);
	}

	@Override
	public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
		Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
	}

	@Override
	public void onPlaybackStateChanged(int playbackState) {
		VideoPlayerController controller = this.controller;
		// Only STATE_READY touches the polling job; buffering, ended and idle leave any running
		// job as it is.
		if (playbackState == Player.STATE_READY) {
			Job job = controller.positionUpdateJob;
			// Cancelling the previous job first keeps repeated READY events from leaving several
			// pollers running at once from this path.
			if (job != null) {
				job.cancel(null);
			}
			// The new job runs in controller.scope and ends when it is cancelled here on the next
			// READY or when that scope is cancelled.
			controller.positionUpdateJob = BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PositionPollingJobKt.positionPollingJob(controller, scope, continuation));
		}

		MutableStateFlow mutableState2 = controller.stateFlow;
		Object value;
		// Reads the current value, builds a copy and retries whenever compareAndSet fails because
		// another writer changed the flow in between. Mask 4193791 is 4194303 minus 512, so every
		// field keeps its current value except playbackState, which takes the new state; the
		// false, 0 and null arguments are ignored.
		do {
			value = mutableState2.getValue();
		} while (!mutableState2.compareAndSet(value, VideoPlayerState.copy((VideoPlayerState) value, false, false, false, false, 0, 0, 0, null, null, playbackState, 0.0f, false, false, false, 0, 0, false, false, false, 0.0f, 0.0f, false, 4193791)));
	}

	@Override
	public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
		Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
	}

	@Override
	public void onPlayerError(PlaybackException error) {
		// Every PlaybackException, whatever its cause, produces the same resource string; the
		// error object itself never reaches the user.
		int exoplayerInvalidException = R.string.exoplayer_invalid_exception;
		Context context = IEnjoyApp.instance;
		String string = context.getString(exoplayerInvalidException);
		// tryEmit does not suspend, so the callback returns at once; its boolean result is
		// ignored.
		ToastScreenKt.getEvents().tryEmit(string);
	}

	@Override
	public void onPlayerErrorChanged(PlaybackException playbackException) {
		Player.Listener.super.onPlayerErrorChanged(playbackException);
	}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
		Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
	}

	@Override
	public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
		Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
	}

	@Override
	public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
		Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
	}

	@Override
	public void onPositionDiscontinuity(int reason) {
		Player.Listener.super.onPositionDiscontinuity(reason);
	}

	@Override
	public void onRenderedFirstFrame() {
		Player.Listener.super.onRenderedFirstFrame();
	}

	@Override
	public void onRepeatModeChanged(int repeatMode) {
		Player.Listener.super.onRepeatModeChanged(repeatMode);
	}

	@Override
	public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
		Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
	}

	@Override
	public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
		Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
	}

	@Override
	public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
		Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
	}

	@Override
	public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
		Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
	}

	@Override
	public void onSurfaceSizeChanged(int width, int height) {
		Player.Listener.super.onSurfaceSizeChanged(width, height);
	}

	@Override
	public void onTimelineChanged(Timeline timeline, int reason) {
		Player.Listener.super.onTimelineChanged(timeline, reason);
	}

	@Override
	public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
		Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
	}

	@Override
	public void onTracksChanged(Tracks tracks) {
		Player.Listener.super.onTracksChanged(tracks);
	}

	@Override
	public void onVideoSizeChanged(VideoSize videoSize) {
		Intrinsics.checkNotNullParameter(videoSize, "videoSize");
		// The Pair holds width first and height second, both boxed as Integer; readers of
		// videoSize depend on that order.
		int width = videoSize.width;
		int height = videoSize.height;
		MutableStateFlow mutableState2 = this.controller.stateFlow;
		Object value;
		// Same retry loop as for playback state. Mask 4194175 is 4194303 minus 128, so only
		// videoSize is replaced, by a Pair built from width and height.
		do {
			value = mutableState2.getValue();
		} while (!mutableState2.compareAndSet(value, VideoPlayerState.copy((VideoPlayerState) value, false, false, false, false, 0, 0, 0, new Pair(Integer.valueOf(width), Integer.valueOf(height)), null, 0, 0.0f, false, false, false, 0, 0, false, false, false, 0.0f, 0.0f, false, 4194175)));
	}

	@Override
	public void onVolumeChanged(float volume) {
		Player.Listener.super.onVolumeChanged(volume);
	}

	/**
	 * The list form of onCues is the older deprecated overload; both onCues overloads only pass
	 * through to the defaults.
	 */
	@Override
	public void onCues(List cues) {
		Player.Listener.super.onCues(cues);
	}
}
