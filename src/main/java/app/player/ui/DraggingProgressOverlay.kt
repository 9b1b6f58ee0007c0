/*
 * Shows the target time of a seek drag centered in a Box, fading in when a DraggingProgress
 * appears and out when it becomes null. The public extension passes the value to a private
 * callable class, which formats finalTime and draws it as large white shadowed text.
 */
package app.player.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.player.DraggingProgress

@Composable
fun BoxScope.DraggingProgressOverlay(progress: DraggingProgress?) = AnimatedVisibility(
    visible = progress != null,
    modifier = Modifier.align(Alignment.Center),
    enter = fadeIn(),
    exit = fadeOut()
) {
    // Content is composed only for a non-null progress, though the class below also accepts null
    // and then renders an empty string.
    if (progress != null) {
        DraggingProgressContent(
            progress = progress
        )
    }
}

/**
 * The dragged-to time shown by BoxScope.DraggingProgressOverlay while its fade runs.
 */
@Composable
internal fun AnimatedVisibilityScope.DraggingProgressContent(progress: DraggingProgress?) =
    with(DraggingProgressOverlay(progress)) { invoke() }

/**
 * Shares its name with the BoxScope extension; the one-argument call in DraggingProgressContent
 * has no BoxScope receiver, so it resolves to this constructor.
 */
private class DraggingProgressOverlay(
    private val progress: DraggingProgress?,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val timeText = if (progress != null) {
            // finalTime goes through toLong() before formatTime, which is called with false, and
            // one trailing space is appended to the result.
            val finalMs = progress.finalTime.toLong()
            val formatted = finalMs.formatTime(false)
            "$formatted "
        } else {
            ""
        }
        // The Shadow keeps its default black color, offset 2 right and 2 down with blur 8, which
        // edges the white text.
        Text(
            text = timeText,
            fontWeight = FontWeight.Medium,
            fontSize = 30.sp,
            style = TextStyle(
                color = Color.White,
                shadow = Shadow(
                    offset = Offset(2f, 2f),
                    blurRadius = 8f
                )
            )
        )
    }
}
