package com.android.ienjoy.app.ui.detail

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class OverlayDrawer private constructor(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as ContentDrawScope
                scope.drawContent()
                // Drawn after drawContent so the scrim covers the content. Alpha 0xB3 is 179/255,
                // about 70% opacity.
                scope.drawRect(color = Color(0xB3262626))
                Unit
            }
            else -> null
        }
    }

    companion object {
        /** Draws the content, then a translucent dark rectangle over it */
        val Scrim: OverlayDrawer = OverlayDrawer(0)
        /** Draws nothing and returns null */
        val Empty: OverlayDrawer = OverlayDrawer(1)
    }
}
