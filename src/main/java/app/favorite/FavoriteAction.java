/*
 * Memberless marker type that ItemClick, ItemLongClick, RemoveFavorite and the dialog-state
 * actions implement.
 */
package app.favorite;

public interface FavoriteAction {
}
