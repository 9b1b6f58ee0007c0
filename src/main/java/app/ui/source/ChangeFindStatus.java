/*
 * Immutable list event carrying one VideoSource; equality and hashing defer to VideoSource's own
 * equals and hashCode, so events match exactly when their sources do.
 */
package app.ui.source;

import com.android.ienjoy.app.data.entities.VideoSource;

public final class ChangeFindStatus implements ListEvent {
    public final VideoSource videoSource;

    public ChangeFindStatus(VideoSource videoSource) {
        // A null source throws here, naming the videoSource parameter, so the unguarded
        // videoSource.hashCode() in hashCode cannot hit null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoSource, "videoSource");
        this.videoSource = videoSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeFindStatus)) {
            return false;
        }
        ChangeFindStatus other = (ChangeFindStatus) obj;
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
        return "ChangeFindStatus(videoSource=" + this.videoSource + ")";
    }

}
