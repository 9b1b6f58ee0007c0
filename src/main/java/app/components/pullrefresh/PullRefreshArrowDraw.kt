/*
 * Draws the pull-to-refresh arc and its arrowhead into a DrawScope, growing and turning both with
 * how far the pending pull has gone relative to maxOffset. Each call rebuilds the shared arrowPath
 * from scratch and draws the arc. It then draws the arrow rotated to the arc's end. All of this
 * happens inside a saved canvas layer that is restored afterward.
 */
package app.components.pullrefresh

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class PullRefreshArrowDraw (
    private val pullState: RefreshState,
    private val alpha: State<Float>,
    private val color: Color,
    private val arrowPath: Path
) : (DrawScope) -> Unit {
    override fun invoke(sr: DrawScope) {
        val up = pullState.refreshPending.value / pullState.maxOffset.floatValue
        // down ramps from 0 at 40% of maxOffset to 1 at full pull; for example, up = 0.7 gives
        // (0.7 - 0.4) * 5 / 3 = 0.5.
        val down = max(min(1f, up) - 0.4f, 0f) * 5 / 3f
        // Only pull beyond maxOffset adds extra rotation; adjustedPercent is capped at 2, where
        // extraRotation reaches 2 - 4 / 4 = 1.
        val adjustedPercent = (abs(up) - 1f).coerceIn(0f, 2f)
        val extraRotation = adjustedPercent - adjustedPercent.pow(2) / 4
        val rotation = (0.4f * down + -0.25f + extraRotation) * 0.5f
        val startTrim = rotation * 360
        val endTrim = (rotation + 0.8f * down) * 360
        val arcProgress = min(1f, down)

        val alpha = alpha.value

        val canvas = sr.drawContext
        val size = canvas.size
        canvas.canvas.save()
        canvas.transform.rotate(rotation, sr.center)

        val radius = with(sr) { IndicatorRadius.toPx() + StrokeWidth.toPx() / 2.0f }

        val arcBounds = Rect(Offset(sr.center.x - radius, sr.center.y - radius).x,
            Offset(sr.center.x - radius, sr.center.y - radius).y,
            sr.center.x + radius,
            sr.center.y + radius)

        sr.drawArc(
            color = color,
            startAngle = startTrim,
            sweepAngle = endTrim - startTrim,
            useCenter = false,
            topLeft = arcBounds.topLeft,
            size = arcBounds.size,
            alpha = alpha,
            style = Stroke(
                width = with(sr) { StrokeWidth.toPx() },
                cap = StrokeCap.Square
            )
        )

        val path = arrowPath
        path.apply {
            // The same Path object is reused on every draw, so without this reset each frame would
            // append another triangle to the old ones.
            reset()
            moveTo(0f, 0f) // Move to left corner
            lineTo(with(sr) { ArrowWidth.toPx() } * arcProgress, 0f) // Line to right corner

            // Line to tip of arrow
            lineTo(
                with(sr) { ArrowWidth.toPx() } * arcProgress / 2,
                with(sr) { ArrowHeight.toPx() } * arcProgress
            )

            // Shifts the triangle so its base is centred on the arc's rightmost point (angle 0),
            // half a stroke lower; the later rotation by endTrim then carries it to where the arc
            // ends.
            val radius = min(arcBounds.width, arcBounds.height) / 2f
            val inset = with(sr) { ArrowWidth.toPx() } * arcProgress / 2f
            translate(
                Offset(
                    arcBounds.center.x + radius -
                            inset,
                    arcBounds.center.y + with(sr) { StrokeWidth.toPx() } / 2f
                )
            )
            close()
        }

        sr.rotate(endTrim) {
            drawPath(path = path, color = color, alpha = alpha)
        }
        canvas.canvas.restore()
        canvas.size = size
    }

}
