/*
 * Maps its labeled-row parameters onto ScreenContentBox: titleRes becomes the loading message,
 * labelRes the empty message, and leading the empty action.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun LabeledRowContent(
    modifier: Modifier = Modifier,
    color: Color,
    state: ScreenState,
    titleRes: Int? = null,
    labelRes: Int? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null
) {
    // trailing falls back to an empty composable because content takes no null, while leading is
    // passed on nullable.
    ScreenContentBox(
        modifier = modifier,
        color = color,
        screenState = state,
        loadingMessage = titleRes,
        emptyMessage = labelRes,
        emptyAction = leading,
        content = trailing ?: {}
    )
}
