/*
 * Builds the feedback screen: a top bar wired to the back callback, then a scrolling column with a
 * contact section of two rows followed by an explanation paragraph. Each row shows its value from
 * FeedbackLambdas as the extra content. On click, each row builds a fresh action object and
 * invokes it at once. The email address comes from the constructor, and ScreenWrapper supplies it
 * from resources.
 */
package app.about

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.CustomTopBar
import app.components.DeferredActionLambda
import app.components.selectTextItem
import app.components.TextTitle
import com.android.ienjoy.app.theme.AppTheme
import app.util.ActionHandler
import com.android.ienjoy.app.R

/**
 * 反馈渲染内容
 */
class FeedbackContent(
    private val content: () -> Unit, private val context: Context, private val emailAddress: String
) {
    @Composable
    fun ColumnScope.Show() {
        CustomTopBar(stringResource(R.string.feedback), true, content)
        // verticalScroll lets the column grow past the screen height. rememberScrollState keeps
        // the scroll offset across recompositions.
        Column(
            Modifier
                .background(AppTheme.colors.background)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            TextTitle(R.string.contact_us)
            selectTextItem(
                title = stringResource(R.string.qq_group),
                showArrow = true,
                extra = { FeedbackLambdas.qqGroupLambda() },
                onClick = { ActionHandler(context, 4)() }
            )

            selectTextItem(
                title = stringResource(R.string.send_email),
                showArrow = true,
                extra = { FeedbackLambdas.emailLambda() },
                onClick = { DeferredActionLambda(4, context, emailAddress)() }
            )
            TextTitle(R.string.feedback_explain_title)
            Text(
                stringResource(R.string.feedback_explain),
                Modifier.padding(16.dp),
                AppTheme.colors.text,
                style = AppTheme.typography.bodyLarge
            )
        }
    }
}
