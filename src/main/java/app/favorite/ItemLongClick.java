package app.favorite;

import com.android.ienjoy.app.data.entities.VideoFavorite;

/**
 * Action holding one favorite; equals, hashCode and toString use only videoFavorite.
 */
public final class ItemLongClick implements FavoriteAction {
    public final VideoFavorite videoFavorite;

    public ItemLongClick(VideoFavorite videoFavorite) {
        u63a.u5d1.ם(videoFavorite, "videoFavorite");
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
        if (!u63a.u5d1.ז(this.videoFavorite, itemLongClick.videoFavorite)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences the field, so a null videoFavorite would throw here.
        return this.videoFavorite.hashCode();
    }

    @Override
    public final String toString() {
        return "ItemLongClick(videoFavorite=" + this.videoFavorite + ')';
    }
}
