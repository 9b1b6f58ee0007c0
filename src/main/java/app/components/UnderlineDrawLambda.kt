/*
 * Draws a horizontal line flush with the bottom edge, with thickness scaled by density; thickness
 * 1 at density 3 gives a 3px stroke centered at height - 1.5.
 */
package app.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * 下划线装饰
 */
internal class UnderlineDrawLambda(
    private val thickness: Float,
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val draw = scope
        val lineWidth = thickness * draw.density
        val y = draw.size.height - lineWidth / 2
        draw.drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(draw.size.width, y),
            strokeWidth = lineWidth
        )
    }
}
