/*
 * Draws a themed text field with its own background, padding, cursor colour and placeholder, built
 * on BasicTextField. The caller owns the text through value and onValueChange. The field only
 * forwards edits and stores no text itself, so the shown text changes only when the caller passes
 * a new value.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.theme.AppTheme

/**
 * Most defaults come from the theme or the current text style. A maxLines of 1 also turns on
 * single-line mode, while the default Int.MAX_VALUE lets the field grow.
 */
@Composable
fun TextInput(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: String = "",
    labelStyle: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign = TextAlign.Start,
    alignment: Alignment = Alignment.CenterStart,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLines: Int = Int.MAX_VALUE,
    cursorColor: Color = AppTheme.colors.primary,
    horizontalPadding: Dp = 2.dp,
    backgroundColor: Color = AppTheme.colors.primary,
) {
    // The full width, the background and the padding (horizontalPadding sideways, 16 dp above and
    // below) come before the caller's modifier, so that modifier applies inside the padded,
    // coloured area. The text colour is always replaced by the theme textColor, whatever textStyle
    // holds.
    BasicTextField(
        value = value,
        onValueChange = remember(onValueChange) { { newValue -> onValueChange(newValue) } },
        modifier = Modifier.fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = horizontalPadding)
            .padding(vertical = 16.dp)
            .then(modifier),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.copy(color = AppTheme.colors.textColor, textAlign = textAlign),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            Box(contentAlignment = alignment) {
                // The placeholder is drawn after the inner field in the same Box, so both share
                // its alignment and the placeholder overlays the empty field.
                innerTextField()
                // Placeholder is shown only while the field is empty
                if (value.isEmpty()) {
                    // Uses labelStyle with the theme hint colour and the input's textAlign. For
                    // example, an empty value with placeholder "Search" shows "Search" in the hint
                    // colour until the first character arrives.
                    Text(
                        text = placeholder,
                        style = labelStyle.copy(color = AppTheme.colors.hintColor, textAlign = textAlign)
                    )
                }
            }
        }
    )
}
