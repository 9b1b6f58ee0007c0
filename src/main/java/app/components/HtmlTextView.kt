/*
 * Shows an HTML string in a platform TextView inside Compose: the view is created once, and the
 * update block re-parses html in legacy mode and reapplies size and colour when those arguments
 * change.
 */
package app.components

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

@Composable
fun HtmlTextView(
    modifier: Modifier,
    html: String,
    textSize: Float,
    textColor: Color
) {
    val color = textColor.toArgb()
    AndroidView(
        modifier = modifier,
        factory = { TextView(it) },
        update = {
            it.apply {
                this.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // A bare float passed to TextView's text size is read as sp.
                this.textSize = textSize
                setTextColor(color)
            }
        }
    )
}
