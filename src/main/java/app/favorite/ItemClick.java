/*
 * FavoriteAction that carries one non-null VideoFavorite. Equality and hash code depend on that
 * favorite alone, so two instances built from equal favorites are equal and hash alike, while an
 * ItemLongClick or RemoveFavorite with the same favorite is never equal to it.
 */
package app.favorite;

import com.android.ienjoy.app.data.entities.VideoFavorite;

import kotlin.jvm.internal.Intrinsics;
public final class ItemClick implements FavoriteAction {
    public final VideoFavorite videoFavorite;

    public ItemClick(VideoFavorite videoFavorite) {
        Intrinsics.checkNotNullParameter(videoFavorite, "videoFavorite");
        this.videoFavorite = videoFavorite;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemClick)) {
            return false;
        }
        ItemClick itemClick = (ItemClick) other;
        if (!Intrinsics.areEqual(this.videoFavorite, itemClick.videoFavorite)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals, which compares only videoFavorite.
        return this.videoFavorite.hashCode();
    }

    @Override
    public final String toString() {
        return "ItemClick(videoFavorite=" + this.videoFavorite + ')';
    }
}
