/*
 * Draws one detail line as a full-width row, with a title text ellipsized after maxLines lines,
 * then optional trailing content.
 */
package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.theme.AppTheme

@Composable
fun DetailInfoItem(
    title: String,
    fontSize: TextUnit = 14.sp,
    color: Color = AppTheme.colors.textSecondary,
    maxLines: Int = 1,
    content: @Composable (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text beyond maxLines lines, one line by default, is cut with an ellipsis instead of
        // wrapping further.
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            color = color,
            fontSize = fontSize
        )
        // Trailing content sits after the title in the same vertically centered row; without it
        // only the title is shown.
        content?.invoke()
    }
}
