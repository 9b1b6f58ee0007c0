package app.components

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.jvm.internal.Ref

// Waits for the pointer to go up; if the long-press timeout elapses first, reports the press as long.
internal suspend inline fun AwaitPointerEventScope.awaitLongPressTimeout(
    onPress: (Boolean) -> Unit,
    timedOut: Ref.BooleanRef
) {
    val longPressTimeout = viewConfiguration.longPressTimeoutMillis
    try {
        // withTimeout throws PointerEventTimeoutCancellationException when the timeout elapses; a
        // release before then returns normally and reports nothing.
        withTimeout(longPressTimeout) { waitForUp() }
    } catch (e: PointerEventTimeoutCancellationException) {
        onPress(true)
        // Marks that a long press was reported, so the caller can end it after release.
        timedOut.element = true
    }
}
