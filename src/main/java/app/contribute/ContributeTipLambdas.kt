package app.contribute

import androidx.compose.runtime.Composable
import app.components.TipsText
import com.android.ienjoy.app.R

/**
 * The trailing tips of the two donation rows, held by PaymentComposables.
 */
enum class ContributeTipLambdas {
    TIP_TITLE,
    TIP_TEXT;

    @Composable
    operator fun invoke() {
        TipsText(R.string.click_tip)
    }
}
