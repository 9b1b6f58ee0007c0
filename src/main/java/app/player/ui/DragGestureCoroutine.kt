package app.player.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.components.CallbackDispatcher
import app.components.CallbackWrapper

/**
 * Sends drag start, drag end and every horizontal delta through the one onDrag callback.
 */
private suspend fun PointerInputScope.detectHorizontalDrag(
    onDrag: (OnHorizontalDrag) -> Unit,
) {
    detectHorizontalDragGestures(
        onDragStart = CallbackWrapper(onDrag, 7),
        onDragEnd = CallbackDispatcher(onDrag, 2),
        onHorizontalDrag = HorizontalDragHandler(onDrag),
    )
}
