/*
 * Draws a seek bar made of a thin track line, an optional buffered bar and a progress bar, all
 * stacked left-aligned in one box, plus a draggable circular thumb at the end of the progress.
 * Widths come from the position-to-duration ratio times the measured width. Dragging reports new
 * positions through onValueChange without storing them, so the caller must pass each one back as
 * currentPosition; on release, onValueChangeFinished receives that last value.
 */
package app.player.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.android.ienjoy.app.theme.AppTheme

/**
 * Draws only the 1 dp track line with round caps, across the vertical centre of whatever size the
 * modifier gives.
 */
@Composable
fun Indicator(
    modifier: Modifier = Modifier,
    trackColor: Color = AppTheme.colors.outline
) {
    Canvas(modifier) {
        val canvasWidth = size.width
        val centerY = size.height / 2 // Vertical centre of the canvas

        // Draw the track (line)
        drawLine(
            color = trackColor,
            start = Offset(0f, centerY),
            end = Offset(canvasWidth, centerY),
            strokeWidth = 1.dp.toPx(),
            cap = StrokeCap.Round
        )
    }
}


@Composable
fun SeekBar(
    currentPosition: Long,
    duration: Long,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    bufferedProgress: Long? = null,
    onValueChange: (Long) -> Unit = {},
    onValueChangeFinished: (Long) -> Unit = {},
    showThumb: Boolean = true,
    trackColor: Color = AppTheme.colors.outline,
    progressColor: Color = Color.White.copy(alpha = 0.8f),
) {
    // Controls both the bar thickness and the thumb size, and only the thumb's drag callbacks set
    // or clear it.
    var isDragging by remember { mutableStateOf(false) }
    // The bar grows while the thumb is being dragged
    val height = if (isDragging) 24.dp else 16.dp

    // Shifts the whole bar down by half its current height, which is 8 dp normally and 12 dp while
    // dragging.
    BoxWithConstraints(
        modifier = modifier
            .offset(y = height / 2),
    ) {
        // Holds the fraction played: 30000 of 120000 ms gives 0.25, and a duration of zero or less
        // gives 0, so an unknown duration shows an empty bar.
        val progress = remember(currentPosition, duration) {
            when {
                duration > 0 -> currentPosition / duration.toFloat()
                else -> 0f
            }
        }

        // Is null when there is no buffered value or no positive duration, which leaves out the
        // buffered bar entirely; otherwise the result is clamped to at least 0 dp.
        val bufferedBarWidth = remember(duration, maxWidth, bufferedProgress) {
            when {
                bufferedProgress != null && duration > 0L -> {
                    val progress = bufferedProgress / duration.toFloat()
                    (progress * maxWidth).coerceAtLeast(0.dp)
                }

                else -> null
            }
        }

        // Scales the fraction by the measured width, so 0.25 of 320 dp gives an 80 dp bar.
        val barWidth = remember(progress, maxWidth) {
            (progress * maxWidth).coerceAtLeast(0.dp)
        }


        // Progress bar
        Box(
            modifier = Modifier
                .height(height)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {

            // Base bar
            Indicator(Modifier.fillMaxSize(), trackColor)

            // Buffered bar
            if (bufferedBarWidth != null) {
                // Drawn after the track and before the progress bar, so it sits between them,
                // using the progress colour with alpha set to 0.4.
                Box(
                    modifier = Modifier
                        .height(height)
                        .width(bufferedBarWidth)
                        .background(
                            color = progressColor.copy(alpha = 0.4f),
                            shape = RoundedCornerShape(100)
                        )
                        .align(Alignment.CenterStart)
                )
            }

            // Marks the played portion; RoundedCornerShape(100) means 100 percent corners, which
            // gives pill-shaped ends.
            Box(
                modifier = Modifier
                    .height(height)
                    .width(barWidth)
                    .background(
                        color = progressColor,
                        shape = RoundedCornerShape(100)
                    )
                    .align(Alignment.CenterStart)
            )
        }

        // Shows no thumb without a positive duration, since the clamp range 0 to duration minus 1
        // would be empty.
        if (duration > 0L) {
            // The thumb is a circle as tall as the bar, shifted left by half its size so its
            // centre sits on the end of the progress. Each pixel delta is turned into time against
            // constraints.maxWidth: 15 px on a 300 px bar of 60000 ms adds 3000 ms to
            // currentPosition, clamped to 0 through duration minus 1.
            if (showThumb) {
                // Thumb
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .offset(x = barWidth - height / 2)
                        .size(height)
                        .draggable(
                            state = rememberDraggableState { delta ->
                                onValueChange(
                                    (currentPosition + (delta / constraints.maxWidth * duration).toLong())
                                        .coerceIn(0L, duration - 1)
                                )
                            },
                            orientation = Orientation.Horizontal,
                            onDragStarted = { isDragging = true },
                            onDragStopped = {
                                isDragging = false
                                onValueChangeFinished(currentPosition)
                            },
                            enabled = enabled
                        )
                        .background(
                            color = Color.White,
                            shape = CircleShape
                        )
                        .border(1.dp, AppTheme.colors.onSurface, CircleShape)
                )
            }
        }
    }
}
