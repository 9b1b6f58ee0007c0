package app.player.ui

import androidx.compose.ui.geometry.Offset

/**
 * Drag-start event that carries the pointer offset where the drag began.
 */
class OnVerticalDragStart(
    /**
     * A packed Offset value. Equality, hash and text go through the Offset helpers, so the three
     * stay consistent.
     */
    @JvmField val offset: Long,
) : GestureEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnVerticalDragStart) {
            return false
        }
        return Offset(offset) == Offset(other.offset)
    }

    override fun hashCode(): Int = Offset(offset).hashCode()

    override fun toString(): String = "OnVerticalDragStart(offset=" + Offset(offset).toString() + ")"
}
