/*
 * Pointer callback that reports each vertical drag delta as an OnVerticalDrag and then consumes
 * the change.
 */
package app.player.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

private class DragChangeHandler(
    private val onChange: (OnVerticalDrag) -> Unit,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, delta: Float) {
        onChange(OnVerticalDrag(delta))
        // Only changes that actually moved are consumed, so zero-movement events stay unconsumed
        // for other handlers.
        if (change.positionChange() != Offset.Zero) change.consume()
    }
}
