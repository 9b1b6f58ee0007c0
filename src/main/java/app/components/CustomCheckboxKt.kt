/*
 * Draws a 20 dp checkbox that only shows its state; it has no click callback, so the caller's
 * parent must handle toggling.
 */
@file:JvmName("CustomCheckboxKt")

package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R

@Composable
fun CustomCheckbox(checked: Boolean) {
    // When checked, the box is filled and outlined in primary; when unchecked, it is transparent
    // with an onSurface outline.
    val backgroundColor = if (checked) AppTheme.colors.primary else Color.Transparent
    val borderColor = if (checked) {
        AppTheme.colors.primary
    } else {
        AppTheme.colors.onSurface
    }
    // The same 2 dp sets both the border thickness and the corner radius.
    val borderWidth = 2.dp
    Box(
        Modifier
            .size(20.dp)
            .background(backgroundColor, RoundedCornerShape(borderWidth))
            .border(borderWidth, borderColor, RoundedCornerShape(borderWidth))
    ) {
        // The check icon is drawn only in the checked state; an unchecked box shows just its
        // outline.
        if (checked) {
            // The tint is a constant white.
            Icon(painterResource(R.drawable.ic_check), null, tint = Color.White)
        }
    }
}
