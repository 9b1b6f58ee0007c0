package app.util

import app.bridge.Bridge
import app.imageui.BlockingWork
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

internal class SemaphoreAcquirer(
    val scope: EditSourceEvent,
    val bridge: Bridge,
    val semaphore: Semaphore,
    val owner: HorizontalDragDeltaEvent,
) : HorizontalDragDelta {

    override suspend fun acquire(): SourceDebugIntent {
        // Acquired outside the try, so a failed or cancelled acquire never releases a permit it
        // did not get.
        semaphore.acquire()
        return try {
            // The blocking work runs interruptibly while the permit is held.
            runInterruptible(block = BlockingWork(this, 1)) as SourceDebugIntent
        } finally {
            // Runs in finally, so the permit returns even when the work throws or is interrupted.
            semaphore.release()
        }
    }
}
