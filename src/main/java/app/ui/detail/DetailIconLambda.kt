/*
 * Draws one of two tinted icons chosen by kind. 0 gives the refresh icon with no content
 * description, and any other value gives the back arrow labelled with the back_state string. The
 * companion holds one shared instance of each, so callers can pass them as composable lambdas.
 */
package app.ui.detail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.R
import com.android.ienjoy.app.theme.AppTheme

class DetailIconLambda(
    private val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> Icon(
                painter = painterResource(R.drawable.ic_refresh),
                contentDescription = null,
                tint = AppTheme.colors.bodyText
            )
            else -> Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = stringResource(R.string.back_state),
                tint = AppTheme.colors.backIconTint
            )
        }
    }

    companion object {
        val refreshIcon = DetailIconLambda(0)
        val backIcon = DetailIconLambda(1)
    }
}
