/*
 * Handles the start of a drag on a seek track. It marks the drag as active, moves the shared thumb
 * offset to the touch x and keeps its y, then seeks to the matching time.
 */
package app.player.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class DragSeekSuspendLambda(
    @JvmField val trackWidth: Float,
    @JvmField val duration: Long,
    @JvmField val onSeek: (Long) -> Unit,
    @JvmField val isDragging: MutableState<Boolean>,
    @JvmField val position: MutableState<Offset>
) : suspend (CoroutineScope, Offset) -> Unit {
    // Moves the thumb to the drag start x and seeks to the matching position.
    override suspend fun invoke(scope: CoroutineScope, dragOffset: Offset) {
        isDragging.value = true
        position.value = Offset(dragOffset.x, position.value.y)
        // The x becomes a fraction of the track width and then a share of the duration. For
        // example, x 150 on a 300 px track of 60000 ms seeks to 30000.
        val seekToMs = (position.value.x / trackWidth * duration).toLong()
        onSeek.invoke(seekToMs)
    }
}
