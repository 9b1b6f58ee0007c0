/*
 * Draws one of three player overlays chosen by kind, casting first and second to that branch's
 * types: 0 shows a tip with a callback, 1 draws drag progress inside a BoxScope, and any other
 * kind shows two time strings.
 */
package app.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.android.ienjoy.app.player.DraggingProgress
import app.player.ui.DraggingProgressOverlay
import app.player.ui.TimeTextBar

internal class DraggingLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                TipEffect(first as String, second as () -> Unit)
            }

            1 -> {
                with(first as BoxScope) { DraggingProgressOverlay(second as DraggingProgress) }
            }

            else -> {
                TimeTextBar(first as String, second as String)
            }
        }
    }
}
