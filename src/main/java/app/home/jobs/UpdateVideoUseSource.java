/*
 * HomeEvent pairing a non-null SearchVideo with an optional onSuccess callback; equals, hashCode
 * and toString cover both fields.
 */
package app.home.jobs;

import com.android.ienjoy.app.data.model.SearchVideo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class UpdateVideoUseSource implements HomeEvent {
    public final Function1 onSuccess;
    public final SearchVideo video;

    public UpdateVideoUseSource(SearchVideo video, Function1 onSuccess) {
        Intrinsics.checkNotNullParameter(video, "video");
        this.video = video;
        // onSuccess is not checked and may be null; equals and hashCode both allow for that.
        this.onSuccess = onSuccess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateVideoUseSource)) {
            return false;
        }
        UpdateVideoUseSource updateVideoUseSource = (UpdateVideoUseSource) obj;
        if (!Intrinsics.areEqual(this.video, updateVideoUseSource.video)
                || !Intrinsics.areEqual(this.onSuccess, updateVideoUseSource.onSuccess)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // video.hashCode() * 31 plus the callback's hash, or plus 0 when onSuccess is null, so
        // with no callback the result is just video.hashCode() * 31.
        return (this.onSuccess == null ? 0 : this.onSuccess.hashCode()) + (this.video.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "UpdateVideoUseSource(video=" + this.video + ", onSuccess=" + this.onSuccess + ")";
    }
}
