/*
 * Holds one immutable snapshot of a video player's UI and playback values, 22 fields in all, for
 * keeping in a state flow and for parceling. Callers never mutate it. They derive a new snapshot
 * with the static copy, whose bitmask chooses which fields come from the arguments and which keep
 * their current values. equals and hashCode cover every field, so a state flow can skip updates
 * that change nothing. writeToParcel lays the fields out in constructor order for CREATOR to read
 * back.
 */
package com.android.ienjoy.app.player;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Pair;
import parcel.FilterVisibilityChanged;

import kotlin.jvm.internal.Intrinsics;
@StabilityInferred(parameters = 1)
public final class VideoPlayerState implements Parcelable {
	
	/**
	 * CREATOR has to read values in exactly the order and types that writeToParcel writes them, or
	 * every field after a mismatch is misread.
	 */
	public static final Parcelable.Creator<VideoPlayerState> CREATOR = new FilterVisibilityChanged(2);
	public final float brightness;
	public final long bufferedPosition;
	public final boolean controlsEnabled;
	public final boolean controlsVisible;
	public final long currentPosition;
	/**
	 * May be null; the parcel format marks whether it is present with an int flag.
	 */
	public final DraggingProgress draggingProgress;
	public final long duration;
	public final boolean fastForwardState;
	public final boolean gestureState;
	public final boolean isPlaying;
	public final boolean isVerticalLeft;
	public final boolean lightOrVolumeState;
	public final float playSpeed;
	/**
	 * Holds a Media3 Player.STATE_* constant, as set by the player listener.
	 */
	public final int playbackState;
	public final boolean playUrlBox;
	public final boolean showTipMessage;
	public final boolean speedBox;
	/**
	 * Never null, as the constructor enforces; the player listener stores a (width, height) Pair
	 * of Integers here.
	 */
	public final Pair videoSize;
	public final boolean videoSkipBox;
	public final long videoSkipEnd;
	/**
	 * videoSkipStart and videoSkipEnd are plain longs; nothing here enforces any order between
	 * them.
	 */
	public final long videoSkipStart;
	public final float volume;

	/**
	 * Only videoSize is null-checked; draggingProgress may be null, and no range is enforced on
	 * positions, speed, brightness or volume.
	 */
	public VideoPlayerState(boolean isPlaying, boolean controlsVisible, boolean controlsEnabled, boolean gestureState, long duration, long currentPosition, long bufferedPosition, Pair videoSize, DraggingProgress draggingProgress, int playbackState, float playSpeed, boolean speedBox, boolean playUrlBox, boolean videoSkipBox, long videoSkipStart, long videoSkipEnd, boolean showTipMessage, boolean isVerticalLeft, boolean lightOrVolumeState, float brightness, float volume, boolean fastForwardState) {
		Intrinsics.checkNotNullParameter(videoSize, "videoSize");
		this.isPlaying = isPlaying;
		this.controlsVisible = controlsVisible;
		this.controlsEnabled = controlsEnabled;
		this.gestureState = gestureState;
		this.duration = duration;
		this.currentPosition = currentPosition;
		this.bufferedPosition = bufferedPosition;
		this.videoSize = videoSize;
		this.draggingProgress = draggingProgress;
		this.playbackState = playbackState;
		this.playSpeed = playSpeed;
		this.speedBox = speedBox;
		this.playUrlBox = playUrlBox;
		this.videoSkipBox = videoSkipBox;
		this.videoSkipStart = videoSkipStart;
		this.videoSkipEnd = videoSkipEnd;
		this.showTipMessage = showTipMessage;
		this.isVerticalLeft = isVerticalLeft;
		this.lightOrVolumeState = lightOrVolumeState;
		this.brightness = brightness;
		this.volume = volume;
		this.fastForwardState = fastForwardState;
	}

	// Each set bit of mask, from bit 0 for isPlaying upward, keeps the field's current value instead of the argument
	public static VideoPlayerState copy(VideoPlayerState videoPlayerState, boolean isPlaying, boolean controlsVisible, boolean controlsEnabled, boolean gestureState, long duration, long currentPosition, long bufferedPosition, Pair videoSize, DraggingProgress draggingProgress, int playbackState, float playSpeed, boolean speedBox, boolean playUrlBox, boolean videoSkipBox, long videoSkipStart, long videoSkipEnd, boolean showTipMessage, boolean isVerticalLeft, boolean lightOrVolumeState, float brightness, float volume, boolean fastForwardState, int mask) {
		// Bit values follow constructor order as powers of two: isPlaying is 1, videoSize is 128,
		// playbackState is 512 and fastForwardState is 2097152. The full mask 4194303 (22 bits)
		// returns a field-for-field equal copy, and mask 0 takes every value from the arguments.
		// Example: 4194175 clears only bit 128, so only videoSize changes.
		boolean isPlaying2 = (mask & 1) != 0 ? videoPlayerState.isPlaying : isPlaying;
		boolean controlsVisible2 = (mask & 2) != 0 ? videoPlayerState.controlsVisible : controlsVisible;
		boolean controlsEnabled2 = (mask & 4) != 0 ? videoPlayerState.controlsEnabled : controlsEnabled;
		boolean gestureState2 = (mask & 8) != 0 ? videoPlayerState.gestureState : gestureState;
		long duration2 = (mask & 16) != 0 ? videoPlayerState.duration : duration;
		long currentPosition2 = (mask & 32) != 0 ? videoPlayerState.currentPosition : currentPosition;
		long bufferedPosition2 = (mask & 64) != 0 ? videoPlayerState.bufferedPosition : bufferedPosition;
		Pair videoSize2 = (mask & 128) != 0 ? videoPlayerState.videoSize : videoSize;
		DraggingProgress draggingProgress2 = (mask & 256) != 0 ? videoPlayerState.draggingProgress : draggingProgress;
		int playbackState2 = (mask & 512) != 0 ? videoPlayerState.playbackState : playbackState;
		float playSpeed2 = (mask & 1024) != 0 ? videoPlayerState.playSpeed : playSpeed;
		boolean speedBox2 = (mask & 2048) != 0 ? videoPlayerState.speedBox : speedBox;
		boolean playUrlBox2 = (mask & 4096) != 0 ? videoPlayerState.playUrlBox : playUrlBox;
		boolean videoSkipBox2 = (mask & 8192) != 0 ? videoPlayerState.videoSkipBox : videoSkipBox;
		long videoSkipStart2 = (mask & 16384) != 0 ? videoPlayerState.videoSkipStart : videoSkipStart;
		long videoSkipEnd2 = (mask & 32768) != 0 ? videoPlayerState.videoSkipEnd : videoSkipEnd;
		boolean showTipMessage2 = (mask & 65536) != 0 ? videoPlayerState.showTipMessage : showTipMessage;
		boolean isVerticalLeft2 = (mask & 131072) != 0 ? videoPlayerState.isVerticalLeft : isVerticalLeft;
		boolean lightOrVolumeState2 = (mask & 262144) != 0 ? videoPlayerState.lightOrVolumeState : lightOrVolumeState;
		float brightness2 = (mask & 524288) != 0 ? videoPlayerState.brightness : brightness;
		float volume2 = (mask & 1048576) != 0 ? videoPlayerState.volume : volume;
		boolean fastForwardState2 = (mask & 2097152) != 0 ? videoPlayerState.fastForwardState : fastForwardState;
		// Throws NullPointerException on a null source even when mask is 0 and no field of it was
		// read above.
		videoPlayerState.getClass();
		// A null videoSize argument is rejected only when bit 128 is clear, because with that bit
		// set the current non-null value is used instead.
		Intrinsics.checkNotNullParameter(videoSize2, "videoSize");

		return new VideoPlayerState(isPlaying2, controlsVisible2, controlsEnabled2, gestureState2, duration2, currentPosition2, bufferedPosition2, videoSize2, draggingProgress2, playbackState2, playSpeed2, speedBox2, playUrlBox2, videoSkipBox2, videoSkipStart2, videoSkipEnd2, showTipMessage2, isVerticalLeft2, lightOrVolumeState2, brightness2, volume2, fastForwardState2);
	}

	@Override
	public int hashCode() {
		// Folds the fields in constructor order with multiplier 31. It uses 1231 and 1237 for
		// booleans as Boolean.hashCode does, x ^ (x >>> 32) for longs as Long.hashCode does, and
		// Float.hashCode for floats. Example: with isPlaying true and controlsVisible false, the
		// running value is 1231 * 31 + 1237 = 39398 before controlsEnabled is added.
		int hashCode = ((((((this.isPlaying ? 1231 : 1237) * 31) + (this.controlsVisible ? 1231 : 1237)) * 31) + (this.controlsEnabled ? 1231 : 1237)) * 31 + (this.gestureState ? 1231 : 1237)) * 31;
		long durationValue = this.duration;
		long currentPositionValue = this.currentPosition;
		long bufferedPositionValue = this.bufferedPosition;
		int positionsHash = (this.videoSize.hashCode() + ((((hashCode + ((int) (durationValue ^ (durationValue >>> 32)))) * 31) + ((int) (currentPositionValue ^ (currentPositionValue >>> 32)))) * 31 + ((int) (bufferedPositionValue ^ (bufferedPositionValue >>> 32)))) * 31) * 31;
		DraggingProgress draggingProgress = this.draggingProgress;
		// A null draggingProgress contributes 0, which matches equals treating two nulls as equal.
		int progressHash = ((positionsHash + (draggingProgress == null ? 0 : draggingProgress.hashCode())) * 31 + this.playbackState) * 31;
		int boxesHash = ((((progressHash + Float.hashCode(this.playSpeed)) * 31 + (this.speedBox ? 1231 : 1237)) * 31 + (this.playUrlBox ? 1231 : 1237)) * 31 + (this.videoSkipBox ? 1231 : 1237)) * 31;
		long videoSkipStartValue = this.videoSkipStart;
		long videoSkipEndValue = this.videoSkipEnd;
		int skipHash = (((((boxesHash + ((int) (videoSkipStartValue ^ (videoSkipStartValue >>> 32)))) * 31 + ((int) (videoSkipEndValue ^ (videoSkipEndValue >>> 32)))) * 31 + (this.showTipMessage ? 1231 : 1237)) * 31 + (this.isVerticalLeft ? 1231 : 1237)) * 31 + (this.lightOrVolumeState ? 1231 : 1237)) * 31;
		int brightnessHash = (skipHash + Float.hashCode(this.brightness)) * 31;
		// The last field is added without a trailing multiply by 31.
		return (brightnessHash + Float.hashCode(this.volume)) * 31 + (this.fastForwardState ? 1231 : 1237);
	}

	@Override
	// android.os.Parcelable
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof VideoPlayerState)) {
			return false;
		}
		VideoPlayerState videoPlayerState = (VideoPlayerState) other;
		// Checks go in constructor order, and the first differing field returns false.
		if (this.isPlaying != videoPlayerState.isPlaying) {
			return false;
		}
		if (this.controlsVisible != videoPlayerState.controlsVisible) {
			return false;
		}
		if (this.controlsEnabled != videoPlayerState.controlsEnabled) {
			return false;
		}
		if (this.gestureState != videoPlayerState.gestureState) {
			return false;
		}
		if (this.duration != videoPlayerState.duration) {
			return false;
		}
		if (this.currentPosition != videoPlayerState.currentPosition) {
			return false;
		}
		if (this.bufferedPosition != videoPlayerState.bufferedPosition) {
			return false;
		}
		// Intrinsics.areEqual is null-safe and then calls equals, so a Pair compares its two
		// components and DraggingProgress compares its floats.
		if (!Intrinsics.areEqual(this.videoSize, videoPlayerState.videoSize)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.draggingProgress, videoPlayerState.draggingProgress)) {
			return false;
		}
		if (this.playbackState != videoPlayerState.playbackState) {
			return false;
		}
		// Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, the same rule
		// Float.hashCode follows, so equal states always hash alike.
		if (Float.compare(this.playSpeed, videoPlayerState.playSpeed) != 0) {
			return false;
		}
		if (this.speedBox != videoPlayerState.speedBox) {
			return false;
		}
		if (this.playUrlBox != videoPlayerState.playUrlBox) {
			return false;
		}
		if (this.videoSkipBox != videoPlayerState.videoSkipBox) {
			return false;
		}
		if (this.videoSkipStart != videoPlayerState.videoSkipStart) {
			return false;
		}
		if (this.videoSkipEnd != videoPlayerState.videoSkipEnd) {
			return false;
		}
		if (this.showTipMessage != videoPlayerState.showTipMessage) {
			return false;
		}
		if (this.isVerticalLeft != videoPlayerState.isVerticalLeft) {
			return false;
		}
		if (this.lightOrVolumeState != videoPlayerState.lightOrVolumeState) {
			return false;
		}
		if (Float.compare(this.brightness, videoPlayerState.brightness) != 0) {
			return false;
		}
		if (Float.compare(this.volume, videoPlayerState.volume) != 0) {
			return false;
		}
		return this.fastForwardState == videoPlayerState.fastForwardState;
	}

	@Override
	public String toString() {
		return "VideoPlayerState(isPlaying=" + this.isPlaying + ", controlsVisible=" + this.controlsVisible + ", controlsEnabled=" + this.controlsEnabled + ", gestureState=" + this.gestureState + ", duration=" + this.duration + ", currentPosition=" + this.currentPosition + ", bufferedPosition=" + this.bufferedPosition + ", videoSize=" + this.videoSize + ", draggingProgress=" + this.draggingProgress + ", playbackState=" + this.playbackState + ", playSpeed=" + this.playSpeed + ", speedBox=" + this.speedBox + ", playUrlBox=" + this.playUrlBox + ", videoSkipBox=" + this.videoSkipBox + ", videoSkipStart=" + this.videoSkipStart + ", videoSkipEnd=" + this.videoSkipEnd + ", showTipMessage=" + this.showTipMessage + ", isVerticalLeft=" + this.isVerticalLeft + ", lightOrVolumeState=" + this.lightOrVolumeState + ", brightness=" + this.brightness + ", volume=" + this.volume + ", fastForwardState=" + this.fastForwardState + ")";
	}

	@Override
	// android.os.Parcelable
	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		// Booleans go out as int 1 or 0, four bytes each in the parcel.
		out.writeInt(this.isPlaying ? 1 : 0);
		out.writeInt(this.controlsVisible ? 1 : 0);
		out.writeInt(this.controlsEnabled ? 1 : 0);
		out.writeInt(this.gestureState ? 1 : 0);
		out.writeLong(this.duration);
		out.writeLong(this.currentPosition);
		out.writeLong(this.bufferedPosition);
		// writeSerializable takes a Serializable; kotlin.Pair is one.
		out.writeSerializable(this.videoSize);
		DraggingProgress draggingProgress = this.draggingProgress;
		// Writes a 0 flag alone for null, or a 1 flag followed by the nested finalTime and
		// diffTime floats, so the reader has to check the flag before reading those two floats.
		if (draggingProgress == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			draggingProgress.writeToParcel(out, flags);
		}
		// The rest follows constructor order; adding a field means adding it here, in CREATOR, and
		// in copy's mask at the next bit, 4194304.
		out.writeInt(this.playbackState);
		out.writeFloat(this.playSpeed);
		out.writeInt(this.speedBox ? 1 : 0);
		out.writeInt(this.playUrlBox ? 1 : 0);
		out.writeInt(this.videoSkipBox ? 1 : 0);
		out.writeLong(this.videoSkipStart);
		out.writeLong(this.videoSkipEnd);
		out.writeInt(this.showTipMessage ? 1 : 0);
		out.writeInt(this.isVerticalLeft ? 1 : 0);
		out.writeInt(this.lightOrVolumeState ? 1 : 0);
		out.writeFloat(this.brightness);
		out.writeFloat(this.volume);
		out.writeInt(this.fastForwardState ? 1 : 0);
	}
}
