/*
 * Makes a menu item label from a string or a resource id, with an optional check mark pushed to
 * the row's far end.
 */
@file:JvmName("DropDownMenuItemTextKt")

package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R

@Composable
fun DropDownMenuItemText(id: Int, showCheckIcon: Boolean = false) {
    // Resolves the resource and hands the text to the String overload, so both overloads draw the
    // same label.
    DropDownMenuItemText(stringResource(id), showCheckIcon)
}

@Composable
fun DropDownMenuItemText(string: String, showCheckIcon: Boolean = false) {
    Row {
        Text(string, color = AppTheme.colors.onSurface, fontSize = 16.sp)
        if (showCheckIcon) {
            // The weighted spacer takes up the row's free width and pushes the icon to the end, as
            // far as the menu's width allows.
            Spacer(Modifier.weight(1f))
            // The tint comes from the theme here, unlike the white checkbox icon.
            Icon(painterResource(R.drawable.ic_check), null, tint = AppTheme.colors.primary)
        }
    }
}
