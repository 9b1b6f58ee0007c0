/*
 * FavoriteAction holding the VideoFavorite it refers to. Construction rejects null, and equals and
 * hashCode both rest on that single field, so instances built from equal favorites are
 * interchangeable as map keys or in sets, while other action types holding the same favorite stay
 * unequal.
 */
package app.favorite;

import com.android.ienjoy.app.data.entities.VideoFavorite;

import kotlin.jvm.internal.Intrinsics;
public final class RemoveFavorite implements FavoriteAction {
    public final VideoFavorite videoFavorite;

    /**
     * The null check here keeps hashCode and toString free of null handling.
     */
    public RemoveFavorite(VideoFavorite videoFavorite) {
        Intrinsics.checkNotNullParameter(videoFavorite, "videoFavorite");
        this.videoFavorite = videoFavorite;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveFavorite)) {
            return false;
        }
        RemoveFavorite removeFavorite = (RemoveFavorite) other;
        if (!Intrinsics.areEqual(this.videoFavorite, removeFavorite.videoFavorite)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.videoFavorite.hashCode();
    }

    @Override
    public final String toString() {
        return "RemoveFavorite(videoFavorite=" + this.videoFavorite + ')';
    }
}
