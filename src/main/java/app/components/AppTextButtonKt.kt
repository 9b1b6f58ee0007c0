@file:JvmName("AppTextButtonKt")

package app.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.theme.AppTheme

/**
 * Overload taking a string resource text. It wraps the text in a content lambda and delegates to
 * the slot-based AppTextButton.
 */
@Composable
fun AppTextButton(modifier: Modifier = Modifier, text: Int, onClick: () -> Unit) {
    AppTextButton(modifier, onClick) { Text(stringResource(text)) }
}

/**
 * Slot-based text button.
 */
@Composable
fun AppTextButton(modifier: Modifier = Modifier, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    // Rectangular text button whose content uses the theme's primary color.
    TextButton(
        onClick,
        modifier,
        shape = RectangleShape,
        colors = ButtonDefaults.textButtonColors(contentColor = AppTheme.colors.primary),
        content = content,
    )
}
