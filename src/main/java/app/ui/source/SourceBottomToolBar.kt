/*
 * Draws a 56 dp bottom bar for selecting and acting on items, plus two optional group dialogs. It
 * holds no state of its own: the checkbox state, status text, selected count, menu and dialog
 * visibility and dialog text all arrive as parameters, and every user action leaves as a
 * SourceActions value through onEvent. Nothing changes on screen until the caller handles the
 * event and recomposes with new values. The dialogs are drawn after the row, and only while their
 * flags are true.
 */
package app.ui.source

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.android.ienjoy.app.theme.AppTheme
import app.components.DeferredActionLambda
import app.components.ToolbarButton
import app.components.inputDialog
import com.android.ienjoy.app.R
import com.android.ienjoy.app.IEnjoyApp

@Composable
fun SourceBottomToolBar(
    checkedState: ToggleableState,
    onEvent: (SourceActions) -> Unit,
    statusText: String,
    selectedCount: Int,
    showMenu: Boolean,
    showAddGroupDialog: Boolean,
    showRemoveGroupDialog: Boolean,
    groupStr: String,
) {
    // Controls sit left to right in this order: checkbox, status text, reverse-selection button,
    // delete button and menu button.
    Row(
        modifier = Modifier.height(56.dp).background(color = AppTheme.colors.surface),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TriStateCheckbox(
            state = checkedState,
            onClick = {
                // Off and Indeterminate ask to select all, On asks to clear; the checkbox only
                // shows what the caller passes back as checkedState.
                DeferredActionLambda(21, onEvent, checkedState).runAction()
            },
            colors = CheckboxDefaults.colors(
                checkedColor = AppTheme.colors.primary,
                uncheckedColor = AppTheme.colors.onSurface
            )
        )
        // weight(1f) gives the status text all width the fixed-size controls leave over, which
        // pushes the buttons to the right end of the bar.
        Text(
            modifier = Modifier.weight(1f),
            text = statusText,
            color = AppTheme.colors.onSurface,
        )
        // Nothing here disables reverse selection, so it sends RevertBtnClick even when
        // selectedCount is 0.
        ToolbarButton(
            labelRes = R.string.reverse_selection,
            onClick = { onEvent(RevertBtnClick.INSTANCE) }
        )
        // Only gap in the row: 10 dp between the reverse-selection and delete buttons.
        Spacer(Modifier.width(10.dp))
        // checked follows selectedCount: 0 selected gives false, 3 selected gives true.
        ToolbarButton(
            labelRes = R.string.delete,
            checked = selectedCount > 0,
            color = AppTheme.colors.primary,
            onClick = { onEvent(DeleteBtnClick.INSTANCE) }
        )
        // wrapContentSize(TopStart) shrinks the Box to the icon button, so the dropdown inside is
        // placed relative to that button.
        Box(modifier = Modifier.wrapContentSize(Alignment.TopStart)) {
            // Opening the menu only sends OnMoreActionChanged2(true). Because enabled is false at
            // selectedCount 0, the menu cannot be requested while nothing is selected.
            IconButton(
                onClick = {
                    onEvent(OnMoreActionChanged2(true))
                },
                enabled = selectedCount > 0,
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = AppTheme.colors.onSurface,
                    disabledContentColor = AppTheme.colors.hover
                ),
                content = {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(R.drawable.menu_add_group),
                        contentDescription = ""
                    )
                }
            )
            // The caller owns visibility through showMenu. Each item's event closes the menu, so the
            // menu and a dialog are not open together.
            DropdownMenu(
                expanded = showMenu,
                onDismissRequest = {
                    onEvent(OnMoreActionChanged2(false))
                },
                modifier = Modifier.background(color = AppTheme.colors.surfaceVariant),
                content = {
                    // The seven selection actions.
                    app.components.ScreenContentLambda(onEvent, 7)(this)
                }
            )
        }
    }
    // Both dialogs edit the same groupStr, so text typed in one is still there when the other
    // opens. Confirm sends no AddGroupStateChange, so the dialog stays open unless
    // the handling of AddGroup clears addGroupState.
    if (showAddGroupDialog) {
        // Confirm sends groupStr as received in this composition. If the caller has not yet
        // applied the last OnAddGroupValueChange2, the older text is what AddGroup carries.
        inputDialog(
            onDismiss = {
                onEvent(AddGroupStateChange(false))
            },
            titleRes = R.string.source_group_add,
            text = groupStr,
            labelRes = R.string.source_group_edit_placeholder,
            onValueChange = { action ->
                onEvent(OnAddGroupValueChange2(action))
            },
            onConfirm = {
                onEvent(AddGroup(groupStr))
            }
        )
    }
    // Same shape as the add dialog, but with its own events: RemoveGroupFlagChange(false) on
    // dismiss and OnRemoveGroupValueChange while typing.
    if (showRemoveGroupDialog) {
        // Confirm sends RemoveGroup with the current groupStr and does not close the dialog
        // itself. It stays open until showRemoveGroupDialog comes back false.
        inputDialog(
            onDismiss = {
                onEvent(RemoveGroupFlagChange(false))
            },
            titleRes = R.string.source_group_remove,
            text = groupStr,
            labelRes = R.string.source_group_edit_placeholder,
            onValueChange = { action ->
                onEvent(OnRemoveGroupValueChange(action))
            },
            onConfirm = {
                onEvent(RemoveGroup(groupStr))
            }
        )
    }
}

