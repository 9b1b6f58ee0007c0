/*
 * Builds the source information text: a source-address line tagged with a "url" annotation that
 * holds the detail URL, followed by tip, statement and safety texts. The text is shown as
 * ClickableText. UrlClickHandler reads that annotation to tell a tap on the address apart from a
 * tap anywhere else.
 */
package app.ui.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.ui.detail.DetailViewModel

class SourceInfoSheet(
    private val state: State<DetailUiState>,
    private val viewModel: DetailViewModel,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val text = buildAnnotatedString {
            // Only text appended between push and pop carries the annotation, so only the address
            // line counts as the link.
            pushStringAnnotation("url", state.value.video.detailUrl)
            append(stringResource(R.string.source_from_address, state.value.video.detailUrl))
            pop()
            append(stringResource(R.string.source_url_tips))
            append(stringResource(R.string.source_statement_content))
            append(stringResource(R.string.source_safety_prompt))
        }
        // The handler gets this same AnnotatedString, because its offsets must refer to the text
        // that was drawn.
        ClickableText(
            text = text,
            modifier = Modifier.padding(16.dp),
            style = TextStyle(color = AppTheme.colors.secondary),
            onClick = UrlClickHandler(text, viewModel)
        )
    }
}
