/*
 * FavoriteAction wrapping one VideoFavorite, with value semantics taken from it. The constructor
 * rejects null, and equals checks the exact type first, so an ItemClick or RemoveFavorite holding
 * the same favorite compares unequal even though its hash code would match.
 */
package app.favorite;

import com.android.ienjoy.app.data.entities.VideoFavorite;

import kotlin.jvm.internal.Intrinsics;
public final class ItemLongClick implements FavoriteAction {
    public final VideoFavorite videoFavorite;

    /**
     * Throws on null, which lets hashCode call videoFavorite.hashCode() without a null check.
     */
    public ItemLongClick(VideoFavorite videoFavorite) {
        Intrinsics.checkNotNullParameter(videoFavorite, "videoFavorite");
        this.videoFavorite = videoFavorite;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemLongClick)) {
            return false;
        }
        ItemLongClick itemLongClick = (ItemLongClick) other;
        if (!Intrinsics.areEqual(this.videoFavorite, itemLongClick.videoFavorite)) {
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
        return "ItemLongClick(videoFavorite=" + this.videoFavorite + ')';
    }
}
