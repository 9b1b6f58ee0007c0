package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import u63a.u5d0_2

/**
 * Forwards every argument unchanged to ScreenContentBox. Both resource ids and both slots default
 * to null.
 */
@Composable
internal fun LabeledRowContent(
    modifier: Modifier = Modifier,
    color: Color,
    state: u5d0_2,
    titleRes: Int? = null,
    labelRes: Int? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null
) {
    ScreenContentBox(
        modifier = modifier,
        color = color,
        state = state,
        titleRes = titleRes,
        labelRes = labelRes,
        leading = leading,
        trailing = trailing
    )
}
