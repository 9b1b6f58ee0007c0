package app.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.android.ienjoy.app.player.DraggingProgress
import app.player.ui.DraggingProgressOverlay
import com.android.ienjoy.app.player.ui.timeTextBar

internal class DraggingLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // kind 0 takes a message and a callback, 1 a BoxScope with progress, and any other kind
        // two strings.
        when (kind) {
            0 -> {
                LoadingMessage(first as String, second as () -> Unit)
            }

            1 -> {
                DraggingProgressOverlay(first as BoxScope, second as DraggingProgress)
            }

            else -> {
                timeTextBar(first as String, second as String)
            }
        }
    }
}
