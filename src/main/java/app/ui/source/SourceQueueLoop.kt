/*
 * Polls the view model's pending URLs until its coroutine is cancelled, checking one source per
 * pass while checkedUrls holds fewer than nine entries.
 */
package app.ui.source

import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SourceQueueLoop(
    private val model: SourceViewModel
) {
    //? > queue
    suspend fun CoroutineScope.run() {
        while (isActive) {
            when {
                //? queue is empty
                model.pendingUrls.isEmpty() -> {
                    model.checkJob?.cancel()
                    model.checkJob = null
                }

                //? queue is full
                model.checkedUrls.size >= 9 -> {
                    // This loop never removes entries itself, so it keeps waiting in 500 ms steps
                    // until checkedUrls drops below nine.
                    delay(500)
                }

                //? search next url
                else -> {
                    model.checkNextSource()
                }
            }
        }
    }
}
