/*
 * Turns one favorite into a no-argument callback: kind 0 sends ItemClick to the view model, and
 * any other kind sends RemoveFavorite for that favorite.
 */
package app.favorite

import com.android.ienjoy.app.data.entities.VideoFavorite
import com.android.ienjoy.app.ui.favorite.FavoriteViewModel

class FavoriteActionLambda(
    private val model: FavoriteViewModel,
    private val favorite: VideoFavorite,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> model.onEvent(ItemClick(favorite))
            else -> model.onEvent(RemoveFavorite(favorite))
        }
    }
}
