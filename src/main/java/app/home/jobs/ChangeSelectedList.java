/*
 * HomeEvent carrying one Video; equals and hashCode delegate to that Video's own methods, so two
 * events compare equal whenever their videos do.
 */
package app.home.jobs;

import com.android.ienjoy.app.data.entities.Video;

import kotlin.jvm.internal.Intrinsics;
public final class ChangeSelectedList implements HomeEvent {
    public final Video video;

    public ChangeSelectedList(Video video) {
        // A null Video is rejected at construction, so hashCode and toString can use video
        // directly.
        Intrinsics.checkNotNullParameter(video, "video");
        this.video = video;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeSelectedList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.video, ((ChangeSelectedList) obj).video)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.video.hashCode();
    }

    @Override
    public final String toString() {
        return "ChangeSelectedList(video=" + this.video + ")";
    }
}
