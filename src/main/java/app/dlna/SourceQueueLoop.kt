/*
 * Keeps at most nine first-page searches for one keyword running at a time by draining the
 * manager's pending sources. Each pass takes one source from sources and moves it into
 * completedSources under the manager's lock, then starts a timed fetch on manager.scope. When that
 * fetch finishes, its finally action releases the slot. The loop runs until its scope is
 * cancelled, and an empty queue cancels manager.job.
 */
package app.dlna

import app.http.launchWithTimeout
import com.android.ienjoy.app.data.model.SearchVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Started by VideoSearchManager.startSearch on its dispatcher; url is the search keyword.
 */
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.runSourceQueue(
    manager: VideoSearchManager,
    url: String,
    progressCallback: (List<SearchVideo>) -> Unit,
    errorCallback: () -> Unit
) {
    while (isActive) {
        if (manager.sources.isEmpty()) {
            manager.job?.cancel()
            manager.job = null
        } else {
            // At most 9 sources are searched at once
            if (manager.completedSources.size < 9) {
                // Holding the manager's lock makes the read, remove and add below a single step
                // for any other code that also locks on manager.
                synchronized(manager) {
                    val source = manager.sources.firstOrNull() ?: return@synchronized
                    // A source that is still in flight is dropped rather than searched twice, and
                    // it is not put back in the queue.
                    if (manager.completedSources.contains(source)) {
                        manager.sources.remove(source)
                        return@synchronized
                    }
                    manager.sources.remove(source)
                    manager.completedSources.add(source)
                    val dispatcher = manager.dispatcher
                    if (dispatcher != null) {
                        // The source leaves completedSources when its search ends, whatever the
                        // outcome, so the last one to end reports completion.
                        launchWithTimeout(
                            manager.scope,
                            { VideoFetcher.fetchSearchPage(source, url, 1) },
                            onSuccess = SearchCoroutine(progressCallback, null) as suspend CoroutineScope.(List<SearchVideo>) -> Unit,
                            onFinally = RemoveSourceAction(manager, source, errorCallback, null) as suspend CoroutineScope.() -> Unit,
                            timeoutMillis = 15000L,
                            context = dispatcher,
                        )
                    }
                }
            } else {
                // With nine searches in flight, the loop checks again every 500 ms until a
                // finishing search brings the count from 9 to 8.
                delay(500)
                continue
            }
        }
    }
}
