/*
 * Suspends the caller until a lifecycle reaches STARTED, registering an observer whose onStart
 * resumes the coroutine and removing that observer afterwards.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitStarted(lifecycle: Lifecycle) {
    // Returns at once when the lifecycle is already STARTED or RESUMED, so no observer is added.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            // Resumes the coroutine once the lifecycle is started
            val newObserver = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    continuation.resume(Unit)
                }
            }
            observer = newObserver
            lifecycle.addObserver(newObserver)
        }
    } finally {
        // Runs after both resumption and cancellation, so the observer does not stay registered;
        // observer stays null if the coroutine ended before registration.
        observer?.let { lifecycle.removeObserver(it) }
    }
}
