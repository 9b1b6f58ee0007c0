/*
 * Supplies the help icon drawn inside the import screen's top-bar button, with the help drawable,
 * a localized description for accessibility and the theme's icon tint.
 */
package app.importsource

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R

val ImportHelpIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_help),
        contentDescription = stringResource(R.string.help),
        tint = AppTheme.colors.iconTint()
    )
}
