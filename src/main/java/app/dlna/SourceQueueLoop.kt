package app.dlna

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.runSourceQueue(
    manager: VideoSearchManager,
    url: String,
    progressCallback: Action1,
    errorCallback: Action0
) {
    while (isActive) {
        // An empty queue cancels and clears the job, but the loop keeps running while the scope is
        // active.
        if (manager.sources.isEmpty()) {
            manager.job?.cancel()
            manager.job = null
        } else {
            // At most 9 sources are searched at once
            if (manager.completedSources.size < 9) {
                // Taking a source and marking it completed happen under one lock on manager.
                synchronized(manager) {
                    val source = manager.sources.firstOrNull() ?: return@synchronized
                    // A source that was already taken is dropped without a second search.
                    if (manager.completedSources.contains(source)) {
                        manager.sources.remove(source)
                        return@synchronized
                    }
                    manager.sources.remove(source)
                    manager.completedSources.add(source)
                    val dispatcher = manager.dispatcher
                    // Without a dispatcher the source still counts as completed but no search is
                    // launched.
                    if (dispatcher != null) {
                        app.launchWithTimeout(
                            manager.scope,
                            { SourceSearcher.fetchSearchPage(source, url, 1) },
                            onSuccess = SearchCoroutine(progressCallback),
                            onFailure = RemoveSourceAction(manager, source, errorCallback),
                            timeoutMillis = 15000L,
                            dispatcher = dispatcher,
                        )
                    }
                }
            } else {
                // Waits before checking the count again instead of spinning.
                delay(500)
                continue
            }
        }
    }
}
