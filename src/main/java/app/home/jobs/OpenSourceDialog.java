/*
 * HomeEvent carrying a Video that, unlike the other Video-carrying events here, may be null;
 * equals and hashCode both handle the null case.
 */
package app.home.jobs;

import com.android.ienjoy.app.data.entities.Video;

import kotlin.jvm.internal.Intrinsics;
public final class OpenSourceDialog implements HomeEvent {
    public final Video video;

    /**
     * No null check, so video may be null; areEqual in equals treats two nulls as equal.
     */
    public OpenSourceDialog(Video video) {
        this.video = video;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenSourceDialog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.video, ((OpenSourceDialog) obj).video)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Video video = this.video;
        // Null hashes to 0, so OpenSourceDialog(null) always has hash 0.
        return video == null ? 0 : video.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenSourceDialog(video=" + this.video + ")";
    }
}
