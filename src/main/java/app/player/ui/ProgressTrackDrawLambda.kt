/*
 * In mode 0 it draws a circle in the draw area using the packed track color. In any other mode it
 * returns that color value.
 */
package app.player.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressTrackDrawLambda(
    @JvmField val trackColor: Long,
    @JvmField val mode: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val drawScope = value as DrawScope
                drawScope.drawCircle(
                    color = Color(trackColor.toULong()),
                    radius = drawScope.size.height / 3
                )
                return Unit
            }
            else -> {
                return trackColor
            }
        }
    }
}
