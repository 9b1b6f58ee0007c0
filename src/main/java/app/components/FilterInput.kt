/*
 * Draws a rounded, single-line search field whose text is fully controlled by the caller: keyword
 * is shown as-is and every edit goes out through onTextChange, so the caller must feed the new
 * value back for typing to appear. The field fills the Box, and a clear button is laid over its
 * end only while there is text; that button calls onClean when one is given, and otherwise empties
 * the text through onTextChange.
 */
package app.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.theme.AppTheme

@Composable
fun FilterInput(
    modifier: Modifier = Modifier,
    keyword: String,
    @StringRes hintRes: Int,
    onTextChange: (String) -> Unit,
    backgroundColor: Color = AppTheme.colors.onBackground,
    fontColor: Color = AppTheme.colors.onBackground,
    onClean: (() -> Unit)? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart,
    ) {
        // The pill background uses the given colour at 20% alpha, so with the default onBackground
        // colour the field is a faint tint of its own text colour, and the 16dp side padding keeps
        // text clear of the rounded ends.
        BasicTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .background(backgroundColor.copy(alpha = 0.2f), CircleShape)
                .padding(start = 16.dp, end = 16.dp),
            value = keyword,
            onValueChange = onTextChange,
            textStyle = TextStyle(
                color = fontColor,
                fontSize = 14.sp
            ),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Search,
            ),
            singleLine = true,
            maxLines = 1,
            cursorBrush = SolidColor(AppTheme.colors.onBackground),
            decorationBox = { inner ->
                FilterTextFieldDecorator(
                    hint = keyword,
                    hintRes = hintRes,
                    color = fontColor,
                    inner = inner
                )
            }
        )
        // An empty keyword hides the button, since there is nothing to clear; for "ab" it shows,
        // and tapping it with no onClean sends "" to onTextChange.
        if (keyword.isNotEmpty()) {
            IconButton(
                modifier = Modifier.align(Alignment.TopEnd),
                onClick = onClean ?: { onTextChange("") },
                content = { CloseIconContent(tint = fontColor) }
            )
        }
    }
}
