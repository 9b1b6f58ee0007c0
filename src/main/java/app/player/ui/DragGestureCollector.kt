/*
 * Turns Compose vertical drag detection on the given pointer scope into GestureEvent objects (a
 * start carrying the packed touch offset, each move's vertical amount, and an end) and passes each
 * one to the callback.
 */
package app.player.ui

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Detects vertical drag gestures on [scope] and forwards them to [onDragChanged] as events.
 */
class DragGestureCollector (
    private val scope: PointerInputScope,
    private val onDragChanged: (GestureEvent) -> Unit
) {
    suspend fun collect() {
        // Suspends for as long as the pointer input scope keeps detecting gestures.
        scope.detectVerticalDragGestures(
            onDragStart = { offset ->
                onDragChanged(OnVerticalDragStart(offset.packedValue))
            },
            onDragEnd = {
                onDragChanged(OnVerticalDragEnd.INSTANCE)
            },
            onVerticalDrag = { _, dragAmount ->
                onDragChanged(OnVerticalDrag(dragAmount))
            }
        )
    }
}
