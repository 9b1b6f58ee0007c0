/*
 * Draws the inside of the search bar's text field, showing a faded placeholder while the text is
 * empty, with the editable field on top.
 */
package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.android.ienjoy.app.R
import com.android.ienjoy.app.theme.AppTheme

@Composable
fun SearchTopBarInnerField(text: String, innerTextField: @Composable () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The placeholder shows only while text is empty. Typing a single character removes it on
        // the next recomposition.
        if (text.isEmpty()) {
            Text(
                text = stringResource(id = R.string.placeholder_txt),
                fontSize = 14.sp,
                color = AppTheme.colors.onSurfaceVariant.copy(alpha = 0.8f),
            )
        }
        // innerTextField is drawn after the placeholder, so it sits on top. Both are aligned at
        // CenterStart, so the cursor starts where the placeholder begins.
        innerTextField()
    }
}
