/*
 * Draws one line of list-item text in the theme's colours, with the weight and colour chosen from
 * the bold and tag flags.
 */
@file:JvmName("ItemTextKt")

package app.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.theme.AppTheme

/**
 * Text with theme colors and defaults: 13 sp, normal weight, content color, one line, ellipsized.
 */
@Composable
fun ItemText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 13.sp,
    bold: Boolean = false,
    tag: Boolean = false,
    maxLines: Int = 1,
) {
    // Bold picks weight W600; otherwise the weight stays normal.
    val weight = if (bold) FontWeight.W600 else FontWeight.Normal
    // Tag draws the text in the accent colour instead of the content colour.
    val color = if (tag) {
        AppTheme.colors.accent
    } else {
        AppTheme.colors.content
    }
    // Overflow past maxLines is ellipsized, so maxLines = 2 lets the text wrap once before it is
    // cut.
    Text(
        text,
        modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = weight,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
    )
}
