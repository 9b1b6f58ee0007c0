/*
 * Compose text helpers that show a string resource in the app theme. TextTitle draws a full-width
 * section heading on the surface color. TipsText draws a smaller hint in the secondary text color,
 * which callers can adjust through a modifier.
 */
package app.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.theme.AppTheme

/**
 * The padding comes after the background in the chain, so the padded area is filled with the
 * surface color too. The start inset is 18dp, while the end inset is 16dp.
 */
@Composable
fun TextTitle(
    @StringRes resId: Int
) {
    Text(
        text = stringResource(resId),
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .padding(start = 18.dp, top = 16.dp, end = 16.dp, bottom = 10.dp),
        color = AppTheme.colors.title,
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    )
}

@Composable
fun TipsText(
    @StringRes resId: Int,
    modifier: Modifier = Modifier
) {
    Text(
        text = stringResource(resId),
        modifier = Modifier
            .padding(end = 6.dp)
            .then(modifier),
        color = AppTheme.colors.secondaryText,
        fontSize = 14.sp
    )
}
