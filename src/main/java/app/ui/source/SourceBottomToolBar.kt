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

import app.theme.AppTheme
import app.components.ToolbarButton
import app.components.inputDialog
import com.android.ienjoy.app.R
import com.android.ienjoy.app.IEnjoyApp
import androidx.compose.runtime.currentComposer

/**
 * Holds no state of its own: every click is reported through onEvent, and the caller supplies the
 * flags that decide what is shown.
 */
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
    Row(
        modifier = Modifier.height(56.dp).background(color = AppTheme.getColors(currentComposer).surface),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TriStateCheckbox(
            state = checkedState,
            onClick = {
                val current = when (checkedState) {
                    // A click moves On to Indeterminate, Indeterminate to Off and Off to On, and
                    // sends that next state, not the shown one; the checkbox only shows what the
                    // caller passes back as checkedState.
                    ToggleableState.On -> ToggleableState.Indeterminate
                    ToggleableState.Indeterminate -> ToggleableState.Off
                    ToggleableState.Off -> ToggleableState.On
                }
                onEvent(
                    SourceActions.SetSourceAllCheckedStatus(
                        current
                    )
                )
            },
            colors = CheckboxDefaults.colors(
                checkedColor = AppTheme.getColors(currentComposer).primary,
                uncheckedColor = AppTheme.getColors(currentComposer).onSurface
            )
        )
        // weight(1f) gives the status text the remaining width and pushes the buttons to the right
        // end.
        Text(
            modifier = Modifier.weight(1f),
            text = statusText,
            color = AppTheme.getColors(currentComposer).onSurface,
        )
        // Inverting the selection stays enabled even with nothing selected.
        ToolbarButton(
            textRes = R.string.reverse_selection,
            onClick = { onEvent(SourceActions.RecoverySourceSelected) }
        )
        Spacer(Modifier.width(10.dp))
        // Delete and the group menu are disabled while selectedCount is 0, so group actions cannot
        // start from here with nothing selected.
        ToolbarButton(
            textRes = R.string.delete,
            enabled = selectedCount > 0,
            colorFilter = AppTheme.getColors(currentComposer).primary,
            onClick = { onEvent(SourceActions.DeleteSelected) }
        )
        // The Box wraps the icon so the DropdownMenu opens from the icon's top-start corner.
        Box(modifier = Modifier.wrapContentSize(Alignment.TopStart)) {
            IconButton(
                onClick = {
                    onEvent(SourceActions.ShowGroupManageMenu(true))
                },
                enabled = selectedCount > 0,
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = AppTheme.getColors(currentComposer).onSurface,
                    disabledContentColor = AppTheme.getColors(currentComposer).hover
                ),
                content = {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(R.drawable.menu_add_group),
                        contentDescription = ""
                    )
                }
            )
            // The caller owns visibility through showMenu. Each item closes the menu before asking
            // for its dialog, so the menu and a dialog are not open together.
            DropdownMenu(
                expanded = showMenu,
                onDismissRequest = {
                    onEvent(SourceActions.ShowGroupManageMenu(false))
                },
                modifier = Modifier.background(color = AppTheme.getColors(currentComposer).surfaceVariant),
                content = {
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = IEnjoyApp.instance.getString(R.string.source_group_add),
                                style = TextStyle(color = AppTheme.getColors(currentComposer).onSurface, fontSize = 16.sp),
                            )
                        },
                        onClick = {
                            onEvent(SourceActions.ShowGroupManageMenu(false))
                            onEvent(SourceActions.SetShowDialog(Dialog.ADD_GROUP))
                        }
                    )
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = IEnjoyApp.instance.getString(R.string.source_group_remove),
                                style = TextStyle(color = AppTheme.getColors(currentComposer).onSurface, fontSize = 16.sp),
                            )
                        },
                        onClick = {
                            onEvent(SourceActions.ShowGroupManageMenu(false))
                            onEvent(SourceActions.SetShowDialog(Dialog.REMOVE_GROUP))
                        }
                    )
                }
            )
        }
    }
    // Both dialogs edit the same groupStr through SetEditGroup, so text typed in one is still
    // there when the other opens. Confirm sends no SetShowDialog, so the dialog stays open unless
    // the handling of AddGroup clears showAddGroupDialog.
    if (showAddGroupDialog) {
        inputDialog(
            onDismiss = {
                onEvent(SourceActions.SetShowDialog(Dialog.NONE))
            },
            titleRes = R.string.source_group_add,
            text = groupStr,
            labelRes = R.string.source_group_edit_placeholder,
            onValueChange = { action ->
                onEvent(SourceActions.SetEditGroup(action))
            },
            onConfirm = {
                onEvent(SourceActions.AddGroup(groupStr))
            }
        )
    }
    // Same rules as the add dialog, but confirm sends RemoveGroup with the current groupStr.
    if (showRemoveGroupDialog) {
        inputDialog(
            onDismiss = {
                onEvent(SourceActions.SetShowDialog(Dialog.NONE))
            },
            titleRes = R.string.source_group_remove,
            text = groupStr,
            labelRes = R.string.source_group_edit_placeholder,
            onValueChange = { action ->
                onEvent(SourceActions.SetEditGroup(action))
            },
            onConfirm = {
                onEvent(SourceActions.RemoveGroup(groupStr))
            }
        )
    }
}
