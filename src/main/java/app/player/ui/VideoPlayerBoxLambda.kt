/*
 * Composable dispatcher that draws the player box in one of two forms: kind 0 passes extra as a
 * click callback to VideoPlayerBox, and any other kind passes it as an Alignment to
 * VideoPlayerBoxAligned.
 */
package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class VideoPlayerBoxLambda(
    private val scope: BoxScope,
    private val enabled: Boolean,
    private val modifier: Modifier,
    // click handler for kind 0, alignment otherwise
    private val extra: Any?,
    private val content: @Composable AnimatedVisibilityScope.() -> Unit,
    private val kind: Int,
)  {
    @Composable
    operator fun invoke() {
        // Extra must match kind: a value of the wrong type, or null, fails the cast with an
        // exception during composition, before either box is drawn.
        when (kind) {
            0 ->
                VideoPlayerBox(
                    scope,
                    enabled,
                    modifier,
                    extra as () -> Unit,
                    content
                )

            else -> VideoPlayerBoxAligned(
                scope,
                enabled,
                modifier,
                extra as Alignment,
                content
            )
        }
    }
}
