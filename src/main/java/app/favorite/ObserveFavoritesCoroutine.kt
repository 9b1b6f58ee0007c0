/*
 * Hands every list of favorites emitted by the DAO's flowAll stream to a FavoriteListUpdater for
 * the view model.
 */
package app.favorite

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.getVideoFavoriteDao
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.VideoFavorite
import com.android.ienjoy.app.ui.favorite.FavoriteViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun observeFavorites(model: FavoriteViewModel) {
    val favorites = getAppDb().getVideoFavoriteDao().flowAll()
    // collectLatest cancels a still-running update when a newer list arrives.
    @Suppress("UNCHECKED_CAST")
    favorites.collectLatest(FavoriteListUpdater(model, null) as suspend (List<VideoFavorite>) -> Unit)
}
