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
import androidx.media3.common.u5d4_2;
import androidx.media3.datasource.cache.u5d2_2;

import com.android.ienjoy.app.IEnjoyApp;
import com.android.ienjoy.app.R$string;

import java.util.List;

import core.ClearHistoryRequested;
import app.toast.ToastScreenKt;
import app.player.ui.PositionPollingJob;
import com.android.ienjoy.app.player.VideoPlayerController;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
/**
 * Feeds player events into the controller: playing flag, ready-state polling, playback state,
 * video size and error toast. Every other callback goes to u5d4_2 with the same arguments.
 */
public final class VideoPlayerController$playerListener$1 implements Player.Listener {
	public final VideoPlayerController controller;

	public VideoPlayerController$playerListener$1(VideoPlayerController controller) {
		this.controller = controller;
	}

	@Override
	public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
		u5d4_2.א(this, audioAttributes);
	}

	@Override
	public void onAudioSessionIdChanged(int audioSessionId) {
		u5d4_2.ב(this, audioSessionId);
	}

	@Override
	public void onAvailableCommandsChanged(Player.Commands commands) {
		u5d4_2.ג(this, commands);
	}

	@Override
	public void onCues(CueGroup cueGroup) {
		u5d4_2.ד(this, cueGroup);
	}

	@Override
	public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
		u5d4_2.ו(this, deviceInfo);
	}

	@Override
	public void onDeviceVolumeChanged(int volume, boolean muted) {
		u5d4_2.ז(this, volume, muted);
	}

	@Override
	public void onEvents(Player player, Player.Events events) {
		u5d4_2.ח(this, player, events);
	}

	@Override
	public void onIsLoadingChanged(boolean isLoading) {
		u5d4_2.ט(this, isLoading);
	}

	@Override
	public void onIsPlayingChanged(boolean isPlaying) {
		// Both this and onPlayWhenReadyChanged write the same playing state, so whichever fires
		// later decides it.
		VideoPlayerController.setPlayingState(this.controller, isPlaying);
	}

	@Override
	public void onLoadingChanged(boolean isLoading) {
		u5d4_2.ך(this, isLoading);
	}

	@Override
	public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
		u5d4_2.כ(this, maxSeekToPreviousPositionMs);
	}

	@Override
	public void onMediaItemTransition(MediaItem mediaItem, int reason) {
		u5d4_2.ל(this, mediaItem, reason);
	}

	@Override
	public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
		u5d4_2.ם(this, mediaMetadata);
	}

	@Override
	public void onMetadata(Metadata metadata) {
		u5d4_2.מ(this, metadata);
	}

	@Override
	public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
		VideoPlayerController.setPlayingState(this.controller, playWhenReady);
	}

	@Override
	public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
		u5d4_2.נ(this, playbackParameters);
	}

	@Override
	public void onPlaybackStateChanged(int playbackState) {
		VideoPlayerController controller = this.controller;
		// Each time the player becomes ready, the previous job is cancelled first, so only one
		// PositionPollingJob runs at a time.
		if (playbackState == Player.STATE_READY) {
			Job job = controller.controlsHideJob;
			if (job != null) {
				job.cancel(null);
			}
			controller.controlsHideJob = BuildersKt.launch$default(controller.scope, null, null, new PositionPollingJob(controller, null), 3, null);
		}

		MutableStateFlow mutableState2 = controller.stateFlow;
		Object value;
		// The loop retries until compareAndSet succeeds, so a change made elsewhere between read
		// and write is not lost. Mask 4193791 is all 22 bits (4194303) minus 512, so only
		// playbackState takes the new argument. The other arguments are ignored.
		do {
			value = mutableState2.getValue();
		} while (!mutableState2.compareAndSet(value, VideoPlayerState.copy((VideoPlayerState) value, false, false, false, false, 0, 0, 0, null, null, playbackState, 0.0f, false, false, false, 0, 0, false, false, false, 0.0f, 0.0f, false, 4193791)));
	}

	@Override
	public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
		u5d4_2.ע(this, playbackSuppressionReason);
	}

	@Override
	public void onPlayerError(PlaybackException error) {
		// Only a toast is shown; the error is not stored in the state.
		int exoplayerInvalidException = R$string.exoplayer_invalid_exception;
		Context context = IEnjoyApp.instance;
		String string = u5d2_2.ח(exoplayerInvalidException, "getString(...)");
		ToastScreenKt.getEvents().tryEmit(string);
	}

	@Override
	public void onPlayerErrorChanged(PlaybackException playbackException) {
		u5d4_2.פ(this, playbackException);
	}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
		u5d4_2.ץ(this, playWhenReady, playbackState);
	}

	@Override
	public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
		u5d4_2.צ(this, mediaMetadata);
	}

	@Override
	public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
		u5d4_2.ר(this, oldPosition, newPosition, reason);
	}

	@Override
	public void onPositionDiscontinuity(int reason) {
		u5d4_2.ק(this, reason);
	}

	@Override
	public void onRenderedFirstFrame() {
		u5d4_2.ש(this);
	}

	@Override
	public void onRepeatModeChanged(int repeatMode) {
		u5d4_2.ת(this, repeatMode);
	}

	@Override
	public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
		u5d4_2.ׯ(this, seekBackIncrementMs);
	}

	@Override
	public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
		u5d4_2.װ(this, seekForwardIncrementMs);
	}

	@Override
	public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
		u5d4_2.ױ(this, shuffleModeEnabled);
	}

	@Override
	public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
		u5d4_2.ײ(this, skipSilenceEnabled);
	}

	@Override
	public void onSurfaceSizeChanged(int width, int height) {
		u5d4_2.؋(this, width, height);
	}

	@Override
	public void onTimelineChanged(Timeline timeline, int reason) {
		u5d4_2.ؠ(this, timeline, reason);
	}

	@Override
	public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
		u5d4_2.ء(this, trackSelectionParameters);
	}

	@Override
	public void onTracksChanged(Tracks tracks) {
		u5d4_2.آ(this, tracks);
	}

	@Override
	public void onVideoSizeChanged(VideoSize videoSize) {
		// videoSize must be non-null here.
		Intrinsics.checkNotNullParameter(videoSize, "videoSize");
		int width = videoSize.width;
		int height = videoSize.height;
		MutableStateFlow mutableState2 = this.controller.stateFlow;
		Object value;
		// Same retry loop as for playback state. Mask 4194175 is 4194303 minus 128, so only
		// videoSize is replaced, by a ClearHistoryRequested built from width and height.
		do {
			value = mutableState2.getValue();
		} while (!mutableState2.compareAndSet(value, VideoPlayerState.copy((VideoPlayerState) value, false, false, false, false, 0, 0, 0, new ClearHistoryRequested(Integer.valueOf(width), Integer.valueOf(height)), null, 0, 0.0f, false, false, false, 0, 0, false, false, false, 0.0f, 0.0f, false, 4194175)));
	}

	@Override
	public void onVolumeChanged(float volume) {
		u5d4_2.ؤ(this, volume);
	}

	/**
	 * The List overload of onCues, passed on like the CueGroup one.
	 */
	@Override
	public void onCues(List cues) {
		u5d4_2.ה(this, cues);
	}
}
