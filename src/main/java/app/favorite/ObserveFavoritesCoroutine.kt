package app.favorite

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.ui.favorite.FavoriteViewModel

suspend fun observeFavorites(model: FavoriteViewModel) {
    val favorites = getAppDb().getVideoFavoriteDao().flowAll()
    // Passes the favorites flow and a FavoriteListUpdater for this model onward.
    u63a.u5d0_2.ר(favorites, FavoriteListUpdater(model))
}
