/*
 * Deletes a video favorite from the app database through the favorite DAO, as a suspending call.
 */
package app.favorite

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.getVideoFavoriteDao
import com.android.ienjoy.app.data.dao.delete
import com.android.ienjoy.app.data.entities.VideoFavorite

suspend fun deleteFavorite(favorite: VideoFavorite){
    // A favorite with an empty name is skipped without any database call.
    if (favorite.name.isNotEmpty()) {
        getAppDb().getVideoFavoriteDao().delete(favorite)
    }
}
