/*
 * Draw-modifier body that paints the node's own content first and then, when visible, a dot in
 * lineColor on top near the top-right corner.
 */
package app.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

internal class ProgressDrawLambda(
    private val visible: Boolean,
    private val lineColor: Color,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val draw = scope
        draw.drawContent()
        if (visible) {
            val radius = with(draw) { 4.dp.toPx() }
            val width = draw.size.width
            // Radius is 4dp and the center sits 1dp in from the top and right edges; at density 2
            // that is an 8px radius centered at (width - 2, 2), so the dot reaches past the
            // bounds.
            draw.drawCircle(
                color = lineColor,
                radius = radius,
                center = Offset(
                    x = width - with(draw) { 1.dp.toPx() },
                    y = with(draw) { 1.dp.toPx() },
                ),
            )
        }
    }
}
