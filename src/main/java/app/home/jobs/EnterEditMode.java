/*
 * HomeEvent carrying the non-null Video it concerns; equals and hashCode come from that Video
 * alone.
 */
package app.home.jobs;

import com.android.ienjoy.app.data.entities.Video;

import kotlin.jvm.internal.Intrinsics;
public final class EnterEditMode implements HomeEvent {
    public final Video video;

    public EnterEditMode(Video video) {
        // Null throws here before the field is set, so video is never null afterwards and hashCode
        // needs no null branch.
        Intrinsics.checkNotNullParameter(video, "video");
        this.video = video;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnterEditMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.video, ((EnterEditMode) obj).video)) {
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
        return "EnterEditMode(video=" + this.video + ")";
    }
}
