/*
 * Persists changes to a source by passing it to the source DAO's update.
 */
package app.ui.source

import com.android.ienjoy.app.data.dao.update
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.VideoSource

internal suspend fun updateSourceTask(source: VideoSource) {
    appDb.sourceDao.update(source)
}
