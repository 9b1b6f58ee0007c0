/*
 * Draws one of two fixed toolbar icons chosen by variant, with shared instances kept in the
 * companion object so callers can pass them as composable content.
 */
package app.search

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.R
import com.android.ienjoy.app.theme.AppTheme

class SearchIconLambdas(
    private val variant: Int
) {
    companion object {
        val filterIcon = SearchIconLambdas(0)
        val deleteIcon = SearchIconLambdas(1)
    }

    @Composable
    operator fun invoke() {
        when (variant) {
            // The content description comes from string resources so screen readers announce the
            // icon's purpose. The icon is tinted with the theme's filter color, while the other
            // icon uses onSurface.
            0 -> Icon(
                painter = painterResource(R.drawable.ic_filter_alt),
                contentDescription = stringResource(R.string.search_range),
                tint = AppTheme.colors.filterTint
            )
            else -> Icon(
                painter = painterResource(R.drawable.ic_delete),
                contentDescription = stringResource(R.string.delete_all_history),
                tint = AppTheme.colors.onSurface
            )
        }
    }
}
