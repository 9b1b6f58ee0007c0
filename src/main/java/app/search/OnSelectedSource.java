/*
 * A search action pairing a VideoSource with a boolean state. The constructor rejects a null
 * videoSource. equals requires both the state and the source to match, with the source compared by
 * its own equals. hashCode combines the two, weighting the state by 31.
 */
package app.search;

import com.android.ienjoy.app.data.entities.VideoSource;

public final class OnSelectedSource implements SearchAction {
    public final boolean state;
    public final VideoSource videoSource;

    public OnSelectedSource(VideoSource videoSource, boolean state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoSource, "videoSource");
        this.state = state;
        this.videoSource = videoSource;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnSelectedSource)) {
            return false;
        }
        OnSelectedSource that = (OnSelectedSource) other;
        if (this.state != that.state) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoSource, that.videoSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The state's Boolean hash is scaled by 31: true gives 1231 * 31 = 38161, false gives 1237
        // * 31 = 38347. The source's hash is then added to that.
        int i2 = (this.state ? 1231 : 1237) * 31;
        return this.videoSource.hashCode() + i2;
    }

    @Override
    public final String toString() {
        return "OnSelectedSource(state=" + this.state + ", videoSource=" + this.videoSource + ")";
    }
}
