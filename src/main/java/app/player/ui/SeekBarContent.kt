/*
 * Draws a seek bar inside a BoxWithConstraints: an optional buffered bar, a draggable thumb, the
 * played bar and, while scrubbing, a time tooltip above them. Every position is in pixels against
 * the scope's maximum width, so a playback position maps to an x offset and a thumb offset maps
 * back to a time. The caller's isScrubbing state picks whether the thumb follows playback or the
 * drag offset. Both isScrubbing and the drag offset are shared with the drag start and stop
 * handlers.
 */
package app.player.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * isScrubbing belongs to the caller and is written by the drag handlers, so a change to it
 * recomposes both the tooltip and the thumb source.
 */
internal class SeekBarContent(
    private val currentPosition: Long,
    private val duration: Long,
    private val isScrubbing: MutableState<Boolean>,
    private val height: Dp,
    private val showLabel: Boolean,
    private val bufferedProgress: Long?,
    private val progressColor: Color,
    private val showThumb: Boolean,
    private val onValueChange: (Long) -> Unit,
    private val onValueChangeFinished: (Long) -> Unit,
    private val trackColor: Color
) {
    /**
     * Must run inside a BoxWithConstraints, because the bar width comes from the scope's
     * constraints rather than from a measured child.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Maximum width in pixels; the progress offset, the thumb clamp, the tooltip clamp and the
        // drag handlers all use this same value.
        val width = scope.constraints.maxWidth.toFloat()
        // Clamped to between 0 and 1, also when the duration is zero or unknown. For 30000 of
        // 120000 this gives 0.25, which is 200 px on an 800 px bar.
        val progress = remember(currentPosition, duration) {
            (minOf(currentPosition, duration).toFloat() / duration.coerceAtLeast(1L)).coerceIn(0f, 1f)
        }
        // Only x carries progress; y stays 0, which the thumb later uses as its vertical offset.
        val progressOffset = remember(progress, width) { Offset(progress * width, 0f) }
        // Remembered once per composition and passed to the draggable state and to both drag
        // handlers, so they share this one drag position.
        val dragOffset = remember { mutableStateOf(Offset.Zero) }
        // While scrubbing the thumb follows the drag, otherwise the playback progress.
        val thumbOffset =
            remember(dragOffset.value, progressOffset, isScrubbing.value) {
                (if (isScrubbing.value) dragOffset.value else progressOffset)
                    .run {
                        // Clamping keeps the thumb on the bar when a drag goes past either end; y
                        // is left as it is.
                        copy(x = x.coerceIn(0f, width))
                    }
            }

        // The tooltip, when present, sits in this column above the bar.
        Column(verticalArrangement = Arrangement.Top) {
            if (isScrubbing.value) {
                // Starts at zero because the tooltip has not been measured before its first
                // layout.
                var tooltipSize by remember {
                    mutableStateOf(IntSize.Zero)
                }
                // Centers the tooltip on the thumb and keeps it inside the bar, e.g. with width
                // 800, tooltip 100: thumb 20 gives -30, clamped to 0; thumb 780 gives 730, clamped
                // to 700.
                Column(
                    modifier = Modifier
                        .offset(
                            x = LocalDensity.current
                                .run {
                                    (thumbOffset.x - (tooltipSize.width / 2))
                                        .coerceIn(
                                            0f, width - tooltipSize.width
                                        )
                                        .toDp()

                                }
                        )
                        .alpha(if (tooltipSize == IntSize.Zero) 0f else 1f)
                        .onGloballyPositioned {
                            // Storing the measured size recomposes with the correct centering;
                            // until then alpha stays 0, so the tooltip is never seen at the
                            // uncentered position.
                            tooltipSize = it.size
                        },
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(
                        8.dp
                    )
                ) {
                    // Maps the thumb back to a time, e.g. thumb 200 of 800 px with duration 120000
                    // gives 30000.
                    val label = (thumbOffset.x / width * duration).toLong()
                        .formatTime(false)
                    if (showLabel) {
                        Text(
                            label,
                            style = TextStyle(
                                color = Color.White,
                                shadow = Shadow(
                                    color = Color.Black,
                                    offset = Offset(
                                        2f,
                                        2f
                                    ),
                                    blurRadius = 8f
                                )
                            ),
                        )
                    }
                }
            }
            // Box children draw in order, so the buffered bar is lowest, then the thumb row, and
            // the played bar last, on top.
            Box(modifier = Modifier.height(height)) {
                // Only drawn when a buffered value is given; it is capped at the duration, and the
                // divisor is at least 1.
                bufferedProgress?.let { buffered ->
                    LinearProgressIndicator(
                        progress = minOf(buffered, duration).toFloat() / duration.coerceAtLeast(
                            1L
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(
                                Alignment.Center
                            ),
                        color = progressColor,
                        trackColor = Color.LightGray.copy(alpha = 0.8f)
                    )
                }
                // The draggable modifier sits on the thumb row, so with showThumb false the bar
                // also takes no drag input.
                if (showThumb) {
                    val density = LocalDensity.current
                    // Subtracting half the thumb size centers the height-sized thumb on the
                    // offset, e.g. height 16 dp at 100 dp puts its left edge at 92 dp.
                    val x = density.run { thumbOffset.x.toDp() } - height / 2
                    val y = density.run { thumbOffset.y.toDp() }
                    // matchParentSize makes the whole bar area the drag target, not only the
                    // thumb, and startDragImmediately begins the drag on first contact.
                    val modifier = Modifier
                        .matchParentSize()
                        .draggable(
                            state = rememberDraggableState(LayoutSizeOffsetUpdater(dragOffset as MutableState<Any>, 1)),
                            startDragImmediately = true,
                            orientation = Orientation.Horizontal,
                            onDragStarted = DragSeekSuspendLambda(
                                width,
                                duration,
                                onValueChange,
                                isScrubbing,
                                dragOffset
                            ),
                            onDragStopped = ProgressDragEndLambda(
                                width,
                                duration,
                                onValueChangeFinished,
                                dragOffset,
                                isScrubbing
                            )
                        )
                    // Start and Top alignment make the thumb's offset measured from the bar's left
                    // and top edges.
                    Row(
                        modifier = modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Indicator(
                            Modifier
                                .offset(x, y)
                                .size(height)
                        )
                    }
                }
                // Drawn over a transparent track, so the buffered bar beneath stays visible past
                // the played part.
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(
                            Alignment.Center
                        ),
                    color = trackColor,
                    trackColor = Color.Transparent
                )
            }
        }
    }
}
