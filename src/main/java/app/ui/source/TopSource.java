/*
 * Immutable ListEvent wrapping one non-null VideoSource. Equality and hashing are delegated wholly
 * to that object's own equals and hashCode.
 */
package app.ui.source;

import com.android.ienjoy.app.data.entities.VideoSource;

import kotlin.jvm.internal.Intrinsics;
public final class TopSource implements ListEvent {
    public final VideoSource videoSource;

    public TopSource(VideoSource videoSource) {
        // Rejects null so equals and hashCode can call into videoSource without guarding.
        Intrinsics.checkNotNullParameter(videoSource, "videoSource");
        this.videoSource = videoSource;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TopSource)) {
            return false;
        }
        TopSource topSource = (TopSource) other;
        if (Intrinsics.areEqual(this.videoSource, topSource.videoSource)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.videoSource.hashCode();
    }

    public String toString() {
        return "TopSource(videoSource=" + this.videoSource + ")";
    }
}
