/*
 * Wraps a full-width Material3 TextField with a transparent container, theme colors, a label and a
 * placeholder, using a text keyboard whose action key is Next. The field is controlled: it shows
 * only the value argument and sends each edit out through a remembered onValueChange wrapper.
 * maxLines defaults to unbounded.
 */
package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.theme.appColors

/**
 * Because maxLines defaults to Int.MAX_VALUE, the field grows with its content unless a caller
 * passes a cap.
 */
@Composable
fun SourceTextField(
  value: String,
  label: String,
  placeholder: String = "",
  maxLines: Int = Int.MAX_VALUE,
  onValueChange: ((t: String) -> Unit)? = null
) {

  val modifier = Modifier
    .fillMaxWidth()

  // Focused and unfocused text both use textSecondary, so focus is shown only by the indicator,
  // label and trailing icon colors.
  val colors = TextFieldDefaults.colors(
    focusedContainerColor = Color.Transparent,
    unfocusedContainerColor = Color.Transparent,
    focusedTextColor = appColors().textSecondary,
    unfocusedTextColor = appColors().textSecondary,
    cursorColor = appColors().primary,
    focusedIndicatorColor = appColors().primary,
    unfocusedIndicatorColor = appColors().outline,
    focusedTrailingIconColor = appColors().primary,
    unfocusedTrailingIconColor = appColors().primary,
    focusedLabelColor = appColors().primary,
    unfocusedLabelColor = appColors().textPrimary,
    focusedPlaceholderColor = appColors().hint,
    unfocusedPlaceholderColor = appColors().hint,
  )

  // ImeAction.Next only sets which key the keyboard shows. No keyboardActions are passed, so the
  // TextField's default handling runs when it is pressed.
  val keyboardOptions = KeyboardOptions(
    keyboardType = KeyboardType.Text,
    imeAction = ImeAction.Next,
  )

  // Keyed on onValueChange so the lambda is rebuilt only when it changes. When it is null, edits
  // are dropped.
  var onChange: (String) -> Unit = remember(onValueChange) {
    { content: String ->
      onValueChange?.invoke(content)
    }
  }

  // The field always shows the value argument. Typing changes it only when the caller applies the
  // new value passed through onValueChange.
  TextField(
    value = value,
    onValueChange = onChange,
    modifier = modifier,
    label = {
      Text(text = label)
    },
    placeholder = {
      Text(text = placeholder)
    },
    maxLines = maxLines,
    keyboardOptions = keyboardOptions,
    colors = colors
  )

}
