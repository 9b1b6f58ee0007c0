/*
 * Loops while the scope is active, calling fetchDetail for pending URLs while fewer than 9 are
 * active and pausing 500 ms when that limit is reached.
 */
package app.home.jobs

import com.android.ienjoy.app.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PendingQueueDrainer(
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel
) {
    suspend fun drain() {
        val vm = viewModel
        while (scope.isActive) {
            // With nothing pending, the fetch job is cancelled and cleared, and continue goes
            // straight back to the isActive check without suspending.
            if (vm.pendingUrls.isEmpty()) {
                val job = vm.fetchJob
                job?.cancel()
                vm.fetchJob = null
                continue
            }
            // With 8 active, one more fetchDetail call is made; at 9 or more the loop waits 500 ms
            // and checks again.
            if (vm.activeUrls.size < 9) {
                vm.fetchDetail()
            } else {
                delay(500)
            }
        }
    }
}
