/*
 * Immutable list event carrying one VideoSource; equality and hashing delegate to VideoSource's
 * own equals and hashCode, so two events match exactly when their sources do.
 */
package app.ui.source;

import com.android.ienjoy.app.data.entities.VideoSource;

public final class BottomSource implements ListEvent {
    public final VideoSource videoSource;

    public BottomSource(VideoSource videoSource) {
        // Null sources are refused here with an exception naming the videoSource parameter, so
        // later hashCode and equals calls never meet null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoSource, "videoSource");
        this.videoSource = videoSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomSource)) {
            return false;
        }
        BottomSource other = (BottomSource) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoSource, other.videoSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.videoSource.hashCode();
    }

    @Override
    public final String toString() {
        return "BottomSource(videoSource=" + this.videoSource + ")";
    }

}
