/*
 * Provides two function objects selected by kind. Kind 0 casts its argument to
 * SemanticsPropertyReceiver and sets nothing on it. Kind 1 draws a ContentDrawScope's content
 * clipped so nothing shows above its top edge. The companion holds one instance of each kind.
 */
package app.components.pullrefresh

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsAndClipLambda (private val kind: Int) : (Any?) -> Unit {
    override fun invoke(sr: Any?) {
        when (kind) {
            0 -> {
                sr as SemanticsPropertyReceiver
            }
            else -> {
                val it = sr as ContentDrawScope
                val clipOp = ClipOp.Intersect
                val canvas = it.drawContext
                val size = canvas.size
                // Save and restore bracket the clip so it does not reach later drawing, and the
                // size is put back afterwards.
                canvas.canvas.save()
                // Clip only the top edge; the other sides stay unbounded
                canvas.transform.clipRect(
                    -Float.MAX_VALUE,
                    0f,
                    Float.MAX_VALUE,
                    Float.MAX_VALUE,
                    clipOp
                )
                it.drawContent()
                canvas.canvas.restore()
                canvas.size = size
            }
        }
    }

    companion object {
        val Semantics = SemanticsAndClipLambda(0)
        val ClipTop = SemanticsAndClipLambda(1)
    }

}
