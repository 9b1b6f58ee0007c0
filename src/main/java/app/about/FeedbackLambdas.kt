/*
 * Each constant carries a variant code. Invoking a constant renders a TipsText of the QQ group
 * number for 0, and of the email address string for any other code.
 */
package app.about

import androidx.compose.runtime.Composable
import app.components.TipsText
import com.android.ienjoy.app.R

/**
 * 回调：显示QQ群、显示电子邮箱
 */
enum class FeedbackLambdas(private val variant: Int) {
    //显示QQ群
    qqGroupLambda(0),

    //显示电子邮箱
    emailLambda(1);

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> TipsText(R.string.qq_group_num)
            else -> TipsText(R.string.emil_address)
        }
    }

}
