/*
 * Shows the current video's intro as padded, vertically scrolling body text, falling back to the
 * intro_empty string when the intro is blank.
 */
package app.ui.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.theme.AppTheme

class DetailIntroSheetLambda(
    private val introState: State<DetailUiState>,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Padding comes before verticalScroll, so the 16dp margin stays fixed while the text
        // scrolls inside it.
        val mod = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
        // Reading introState.value during composition makes the text recompose when the ui state
        // changes.
        val intro = introState.value.video.intro
        Text(
            text = if (intro.isBlank()) {
                stringResource(R.string.intro_empty)
            } else {
                intro
            },
            modifier = mod,
            color = AppTheme.colors.bodyText,
        )
    }
}
