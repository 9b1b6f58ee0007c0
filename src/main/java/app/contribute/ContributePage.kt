/*
 * Builds a scrollable contribution screen: a fixed top bar with a back action, an intro text, then
 * two payment items, each followed by its step-by-step instructions. Clicking an item passes a
 * drawable resource to copyTextToClipboard, tagged as an image, together with the context and
 * coroutine scope captured here. StepByStepTipText gives every instruction block the same
 * full-width styling.
 */
package app.contribute

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.AppColumn
import app.components.AppSpacer
import app.components.CustomTopBar
import app.components.TipsText
import app.components.selectTextItem
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R

@Composable
fun ContributeScreen(onBackClick: () -> Unit) {
    // Both values are read during composition because the onClick lambdas run later, outside
    // composition, where LocalContext and rememberCoroutineScope cannot be called.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    AppColumn {
        CustomTopBar(stringResource(id = R.string.contribute), true, onBackClick)

        // Only this inner column scrolls, so the top bar stays fixed while the intro and payment
        // items move beneath it.
        Column(
            Modifier.verticalScroll(rememberScrollState()),
            Arrangement.Top,
            Alignment.Start
        ){
            // Background is applied before padding, so the colored area includes the 16dp inset;
            // without fillMaxWidth it is only as wide as the text.
            Text(
                modifier = Modifier.background(AppTheme.colors.backgroundColor)
                    .padding(16.dp),
                text = stringResource(id = R.string.contribute_info),
                color = AppTheme.colors.textColor,
            )
            AppSpacer(height = 8.dp)

            // The click passes a drawable resource ID rather than text, which is why
            // ClipDataType.IMAGE is given.
            selectTextItem(
                title = stringResource(id = R.string.alipay_name),
                onClick = {
                    copyTextToClipboard(
                        R.drawable.contribution_alipay,
                        coroutineScope,
                        context,
                        ClipDataType.IMAGE,
                        "",
                    )
                },
                extra = { TipsText(R.string.click_tip) },
            )

            // The steps are appended with no separator, so any spacing or line breaks must come
            // from the string resources themselves.
            StepByStepTipText(buildAnnotatedString {
                append(stringResource(id = R.string.alipay_step_one))
                append(stringResource(id = R.string.alipay_step_two))
            })
            AppSpacer(height = 8.dp)

            selectTextItem(
                title = stringResource(id = R.string.wx_name),
                onClick = {
                    copyTextToClipboard(
                        R.drawable.contribution_wechat,
                        coroutineScope,
                        context,
                        ClipDataType.IMAGE,
                        "",
                    )
                },
                extra = { TipsText(R.string.click_tip) },
            )

            StepByStepTipText(buildAnnotatedString {
                append(stringResource(id = R.string.wx_step_one))
                append(stringResource(id = R.string.wx_step_two))
                append(stringResource(id = R.string.wx_step_three))
            })
        }
    }
}

/**
 * Unlike the intro text, this fills the width, so its background spans the whole row.
 */
@Composable
fun StepByStepTipText(annotatedString: AnnotatedString) {
    Text(
        text = annotatedString,
        color = AppTheme.colors.textColor,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundColor)
            .padding(16.dp),
        fontSize = 14.sp,
    )
}
