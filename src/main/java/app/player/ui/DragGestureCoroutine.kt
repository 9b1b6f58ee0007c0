/*
 * Routes the start, end and per-move events of a horizontal drag to one onDrag callback, with
 * moves wrapped as OnHorizontalDrag by HorizontalDragHandler.
 */
package app.player.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.components.CallbackDispatcher
import app.components.CallbackWrapper

suspend fun PointerInputScope.detectHorizontalDrag(
    onDrag: (Any) -> Unit,
) {
    detectHorizontalDragGestures(
        onDragStart = CallbackWrapper(onDrag, 7),
        onDragEnd = CallbackDispatcher(onDrag, 2),
        onHorizontalDrag = HorizontalDragHandler(onDrag),
    )
}
