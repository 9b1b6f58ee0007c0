/*
 * One state updater whose mode picks how the incoming value is written into a shared state. Mode 0
 * stores a layout size, mode 1 moves an offset sideways by a delta, and any other mode stores a
 * Boolean.
 */
package app.player.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class LayoutSizeOffsetUpdater(
    @JvmField val state: MutableState<Any>,
    @JvmField val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val layoutCoordinates = value as LayoutCoordinates
                // Writes only when the size differs, so layout passes with the same size leave the
                // state alone. The state must already hold an IntSize, or the cast throws.
                if ((state.value as IntSize) != layoutCoordinates.size) {
                    state.value = layoutCoordinates.size
                }
            }
            1 -> {
                val xPx = (value as Number).toFloat()
                @Suppress("UNCHECKED_CAST")
                val currentState = state as MutableState<Offset>
                // The delta is added to x while y stays: an x of 100 with a delta of 12.5 gives
                // 112.5.
                state.value = Offset(currentState.value.x + xPx, currentState.value.y)
            }
            else -> {
                val playerFocused = value as Boolean
                state.value = playerFocused
            }
        }
    }
}
