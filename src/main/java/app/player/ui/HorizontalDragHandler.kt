/*
 * Drag callback that wraps each horizontal delta in OnHorizontalDrag for onChange and then
 * consumes the pointer change.
 */
package app.player.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

internal class HorizontalDragHandler(
    private val onChange: (OnHorizontalDrag) -> Unit,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, delta: Float) {
        onChange(OnHorizontalDrag(delta))
        // Changes with no movement are left unconsumed.
        if (change.positionChange() != Offset.Zero) change.consume()
    }
}
