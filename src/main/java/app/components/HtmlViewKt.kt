@file:JvmName("HtmlViewKt")

package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.theme.AppTheme

/**
 * Shows the HTML text in an AndroidView TextView in the theme's text colour. textSize
 * defaults to 16.
 */
@Composable
fun HtmlView(modifier: Modifier = Modifier, html: String, textSize: Float = 16f) {
    HtmlTextView(modifier, html, textSize, AppTheme.colors.onSurface)
}
