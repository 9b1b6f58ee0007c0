/*
 * Draws a bottom action bar for selection screens, with a checkbox, a selected-of-total label and
 * text buttons pushed to the trailing edge. BottomToolBar holds no state of its own: the caller
 * owns checked and the counts, and gets each change back through the callbacks. ToolbarButton
 * draws each button and turns its checked flag into the label color.
 */
package app.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R

@Composable
fun BottomToolBar(
    modifier: Modifier = Modifier,
    checked: Boolean,
    selectedCount: Int,
    totalCount: Int,
    onCheckValueChange: (Boolean) -> Unit,
    onClick: (() -> Unit)? = null,
    onBtnClick: () -> Unit,
    @StringRes titleRes: Int,
) {
    Surface(
        modifier = modifier,
        shadowElevation = 8.dp,
    ) {
        Row(
            modifier = Modifier
                .height(56.dp)
                .background(AppTheme.colors.background)
                .padding(end = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = checked,
                onCheckedChange = { onCheckValueChange(it) },
                colors = CheckboxDefaults.colors(
                    checkedColor = AppTheme.colors.primary,
                    uncheckedColor = AppTheme.colors.onSurface
                )
            )
            Text(
                text = stringResource(R.string.check_select_state, selectedCount, totalCount),
                color = AppTheme.colors.onSurface
            )
            // Takes all the leftover width, so the buttons sit at the end of the row.
            Spacer(Modifier.weight(1f))
            // The close button is shown only when the caller supplies onClick.
            if (onClick != null) {
                ToolbarButton(labelRes = R.string.close_btn, onClick = onClick)
                Spacer(Modifier.width(10.dp))
            }

            ToolbarButton(
                checked = selectedCount > 0,
                labelRes = titleRes,
                color = AppTheme.colors.primary,
                onClick = onBtnClick
            )
        }
    }
}

@Composable
fun ToolbarButton(
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    @StringRes labelRes: Int,
    color: Color = AppTheme.colors.onSurface,
    onClick: () -> Unit,
) {
    // Disabled buttons fall back to the theme's disabled text color
    val textColor = if (checked) color else AppTheme.colors.disabledTextColor
    // minimumInteractiveComponentSize grows the box to Material's minimum touch target, and
    // propagateMinConstraints passes that minimum on to the Text.
    Box(
        modifier = modifier
            .semantics { role = Role.Button }
            .minimumInteractiveComponentSize()
            .noRippleClickable(checked, onClick),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = true
    ) {
        Text(stringResource(labelRes), color = textColor)
    }
}
