/*
 * A search action wrapping a list of videos. The null check reports the parameter as "list", and
 * toString labels the field "list=". equals and hashCode defer to the List's own equals and
 * hashCode, so for standard lists two actions match when their elements match in order.
 */
package app.search;

import java.util.List;

public final class ShowSearchVideos implements SearchAction {
    public final List videos;

    public ShowSearchVideos(List videos) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videos, "list");
        this.videos = videos;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowSearchVideos)) {
            return false;
        }
        ShowSearchVideos that = (ShowSearchVideos) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videos, that.videos)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.videos.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowSearchVideos(list=" + this.videos + ")";
    }
}
