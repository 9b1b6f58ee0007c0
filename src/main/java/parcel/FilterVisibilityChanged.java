/*
 * Rebuilds the player's parcelable state from a Parcel and allocates typed arrays for it. The kind
 * given at construction picks the class in both methods. Only 1 selects DraggingProgress; any
 * other value selects VideoPlayerState, not just 2.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.ienjoy.app.player.DraggingProgress;
import com.android.ienjoy.app.player.VideoPlayerState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable.Creator shared by the player's parcelable state: kind 1 builds DraggingProgress and
 * kind 2 VideoPlayerState. Each reads the fields in the order its writeToParcel writes them.
 */
public final class FilterVisibilityChanged implements Parcelable.Creator {
    /**
     * Fixed at construction, so one instance always produces the same class.
     */
    public final int kind;

    public FilterVisibilityChanged(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fails at once on a null parcel, before any field is read.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        if (this.kind == 1) {
            return new DraggingProgress(parcel.readFloat(), parcel.readFloat());
        }
        // A Parcel carries no field names, so each read below must match the writer's order and
        // type exactly. One read out of place shifts every later field. Booleans travel as ints,
        // and any nonzero value reads as true.
        boolean isPlaying = parcel.readInt() != 0;
        boolean controlsVisible = parcel.readInt() != 0;
        boolean controlsEnabled = parcel.readInt() != 0;
        boolean gestureState = parcel.readInt() != 0;
        long duration = parcel.readLong();
        long currentPosition = parcel.readLong();
        long bufferedPosition = parcel.readLong();
        // Read back as a Serializable and cast to kotlin.Pair; anything else written here fails
        // with ClassCastException.
        kotlin.Pair videoSize = (kotlin.Pair) parcel.readSerializable();
        // A leading int flags presence: 0 gives null and reads nothing more. Otherwise two floats
        // follow, the same pair kind 1 reads.
        DraggingProgress draggingProgress = parcel.readInt() == 0 ? null : new DraggingProgress(parcel.readFloat(), parcel.readFloat());
        int playbackState = parcel.readInt();
        float playSpeed = parcel.readFloat();
        boolean speedBox = parcel.readInt() != 0;
        boolean playUrlBox = parcel.readInt() != 0;
        boolean videoSkipBox = parcel.readInt() != 0;
        long videoSkipStart = parcel.readLong();
        long videoSkipEnd = parcel.readLong();
        boolean showTipMessage = parcel.readInt() != 0;
        boolean isVerticalLeft = parcel.readInt() != 0;
        boolean lightOrVolumeState = parcel.readInt() != 0;
        float brightness = parcel.readFloat();
        float volume = parcel.readFloat();
        boolean fastForwardState = parcel.readInt() != 0;
        return new VideoPlayerState(isPlaying, controlsVisible, controlsEnabled, gestureState, duration, currentPosition, bufferedPosition, videoSize, draggingProgress, playbackState, playSpeed, speedBox, playUrlBox, videoSkipBox, videoSkipStart, videoSkipEnd, showTipMessage, isVerticalLeft, lightOrVolumeState, brightness, volume, fastForwardState);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the concrete class so the platform can store created objects of that
        // class in it.
        if (this.kind == 1) {
            return new DraggingProgress[size];
        }
        return new VideoPlayerState[size];
    }
}
