/*
 * Immutable state of the favorites screen: screen status, the list, one selected favorite and two
 * dialog flags. Changes go through copy$default, which always builds a new instance, and instances
 * compare by value through equals and hashCode over all five fields.
 */
package app.favorite;

import com.android.ienjoy.app.data.entities.VideoFavorite;

import java.util.List;

import app.components.ScreenState;

import kotlin.jvm.internal.Intrinsics;
public final class FavoriteState {
    public final List<VideoFavorite> favoriteList;

    public final ScreenState screenState;

    /**
     * Null when nothing is selected; FavoriteScreen then composes no dialog.
     */
    public final VideoFavorite videoFavorite;
    /**
     * Shows the remove dialog in FavoriteScreen when a favorite is also selected.
     */
    public final boolean dialogOpen;
    /**
     * Shows the source tips dialog in FavoriteScreen under the same selection rule.
     */
    public final boolean sourceTipsDialog;

    /**
     * screenState and favoriteList must be non-null or checkNotNullParameter throws; videoFavorite
     * may be null.
     */
    public FavoriteState(ScreenState screenState, List<VideoFavorite> favoriteList, VideoFavorite videoFavorite, boolean dialogOpen, boolean sourceTipsDialog) {
        Intrinsics.checkNotNullParameter(screenState, "screenState");
        Intrinsics.checkNotNullParameter(favoriteList, "favoriteList");
        this.screenState = screenState;
        this.favoriteList = favoriteList;
        this.videoFavorite = videoFavorite;
        this.dialogOpen = dialogOpen;
        this.sourceTipsDialog = sourceTipsDialog;
    }

    /**
     * Copies the state; each set bit in mask keeps the current value instead of the given one.
     */
    public static FavoriteState copy$default(FavoriteState favoriteState, ScreenState screenState, List list, VideoFavorite videoFavorite, boolean dialogOpen, boolean sourceTipsDialog, int mask) {
        // Example: mask 31 yields a copy equal to favoriteState, while mask 0 takes every argument
        // as given.
        if ((mask & 1) != 0) {
            screenState = favoriteState.screenState;
        }
        if ((mask & 2) != 0) {
            list = favoriteState.favoriteList;
        }
        if ((mask & 4) != 0) {
            videoFavorite = favoriteState.videoFavorite;
        }
        if ((mask & 8) != 0) {
            dialogOpen = favoriteState.dialogOpen;
        }
        if ((mask & 16) != 0) {
            sourceTipsDialog = favoriteState.sourceTipsDialog;
        }
        // The checks run after the mask is applied, so a null passed for a kept field is fine but
        // a null replacing screenState or the list throws.
        Intrinsics.checkNotNullParameter(screenState, "screenState");
        Intrinsics.checkNotNullParameter(list, "favoriteList");
        return new FavoriteState(screenState, list, videoFavorite, dialogOpen, sourceTipsDialog);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoriteState)) {
            return false;
        }
        FavoriteState favoriteState = (FavoriteState) other;
        // areEqual tolerates nulls, which matters for videoFavorite.
        if (!Intrinsics.areEqual(this.screenState, favoriteState.screenState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favoriteList, favoriteState.favoriteList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoFavorite, favoriteState.videoFavorite)) {
            return false;
        }
        if (this.dialogOpen != favoriteState.dialogOpen) {
            return false;
        }
        return this.sourceTipsDialog == favoriteState.sourceTipsDialog;
    }

    @Override
    public final int hashCode() {
        // Combines fields with multiplier 31 in declaration order of the constructor; a null
        // videoFavorite adds 0, keeping hashes consistent with equals.
        int iHashCode = (this.screenState.hashCode() * 31 + this.favoriteList.hashCode()) * 31;
        VideoFavorite videoFavorite = this.videoFavorite;
        return ((((iHashCode + (videoFavorite == null ? 0 : videoFavorite.hashCode())) * 31) + Boolean.hashCode(this.dialogOpen)) * 31) + Boolean.hashCode(this.sourceTipsDialog);
    }

    @Override
    public final String toString() {
        ScreenState screenState = this.screenState;
        List<VideoFavorite> list = this.favoriteList;
        VideoFavorite videoFavorite = this.videoFavorite;
        boolean dialogOpen = this.dialogOpen;
        return "FavoriteState(screenState=" + screenState + ", favoriteList=" + list + ", videoFavorite=" + videoFavorite + ", dialogOpen=" + dialogOpen + ", sourceTipsDialog=" + this.sourceTipsDialog + ')';
    }
}
