/*
 * Moves one source to the front by saving it with listOrder one below the current minimum, e.g. a
 * minimum of 3 gives 2.
 */
package app.ui.source

import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.getAppDb

class PrependSourceOrder(
    private val source: VideoSource
) {
    suspend fun run(){
        getAppDb().sourceDao.run {
            val orderNumber = (minOrder() as Int) - 1
            update(arrayOf(source.copy(listOrder = orderNumber)))
        }
    }
}
