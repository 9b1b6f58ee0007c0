package app.player.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when a progress drag ends. It seeks to the point where the drag stopped, then clears the
 * drag state.
 */
class ProgressDragEndLambda(
    @JvmField val width: Float,
    @JvmField val progress: Long,
    @JvmField val onSeek: (Long) -> Unit,
    @JvmField val dragOffset: MutableState<Offset>,
    @JvmField val dragging: MutableState<Boolean>,
) : suspend (CoroutineScope, Float) -> Unit {

    // The float argument (the drag velocity) is not used.
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        // Target is the drag X divided by the width, times progress. For example, x=150, width=300
        // and progress=60000 seek to 30000. The long cast truncates, and a zero width gives an
        // infinite or NaN result that the cast clamps or turns into 0.
        onSeek((dragOffset.value.x / width * progress).toLong())
        // The offset is reset only after the seek has read it.
        dragOffset.value = Offset.Zero
        dragging.value = false
    }
}
