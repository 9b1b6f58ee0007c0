/*
 * Stores the source with listOrder one past the current maximum, so max 4 gives it 5.
 */
package app.ui.source

import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.VideoSource

internal suspend fun appendSourceOrderTask(source: VideoSource) {
    val sourceMaxOrder = appDb.sourceDao.maxOrder().toInt()
    appDb.sourceDao.update(arrayOf(source.copy(listOrder = sourceMaxOrder + 1)))
}
