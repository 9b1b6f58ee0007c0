/*
 * Builds the bottom bar of the source screen from the current selection and forwards each bar
 * event to the view model as an action, except export, which opens the folder picker. It first
 * derives a three-way select-all state and a count label from the selected URLs and the listed
 * sources. It then passes those, with the menu and group-input flags from the UI state, to
 * SourceBottomToolBar. While a batch check runs, a progress row with a close button is shown below
 * the bar.
 */
package app.ui.source

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp

import com.android.ienjoy.app.R
import app.components.AppTextButton
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.theme.AppTheme
import app.about.AboutListContent
import com.android.ienjoy.app.ui.source.SourceViewModel

/**
 * 底部工具栏
 */
@Composable
fun SourceToolbarContent(
    uiState: State<SourceUiState>,
    sourceList: State<List<VideoSource>>,
    viewModel: SourceViewModel,
    keyboardController: SoftwareKeyboardController?,
    launcher: ManagedActivityResultLauncher<Uri?, Uri?>,
    context: Context
) {
    // uiValue and sourceListValue are read once per composition; the event lambda below reads
    // sourceList.value again, so it acts on the list as it is when the event fires.
    val uiValue = uiState.value

    val sourceListValue = sourceList.value

    val allList = sourceListValue.map { it.sourceUrl }

    val checkedList = uiValue.selectedList

    // 添加了其他选中(没有在本页), 全选不显示
    val checkedState =
        if (checkedList.containsAll(allList)) {
            // The result is On only when the selection and the listed URLs match exactly and the
            // list is not empty; a selection that also holds URLs not listed here gives
            // Indeterminate. With listed a and b: selecting a and b gives On; a, b and c gives
            // Indeterminate; a alone falls to the outer else and gives Indeterminate; an empty
            // list with nothing selected gives Off.
            if (sourceListValue.map { it.sourceUrl }.containsAll(checkedList) && sourceListValue.isNotEmpty()) ToggleableState.On else
                if (checkedList.isNotEmpty()) ToggleableState.Indeterminate else {
                    ToggleableState.Off
                }
        } else if (checkedList.isNotEmpty()) ToggleableState.Indeterminate else ToggleableState.Off

    // checkBoxTxt
    val checkBoxTxt =
        stringResource(
            R.string.check_select_state,
            uiState.value.selectedList.size,
            sourceList.value.size
        )
    // 选中数量
    val selectSize = uiState.value.selectedList.size
    // checkBoxTxt is built from the selected count and the list size, so the first number can
    // exceed the second when selections outside this list remain.
    SourceBottomToolBar(
        checkedState = checkedState,
        onEvent = {
            when (it) {
                is OnCheckedChange -> {
                    // Select-all is ignored when nothing is listed; otherwise it sends the bar's
                    // new toggle state with the current list.
                    if (sourceList.value.isNotEmpty()) {
                        viewModel.handleAction(VideoSourceAction.SelectAll(sourceList.value, it.state))
                    }
                }

                SourceBottomBarEvent.RevertBtnClick -> {
                    viewModel.handleAction(VideoSourceAction.RevertSelection)
                }

                SourceBottomBarEvent.DeleteBtnClick -> {
                    // Delete only asks the view model to show the delete dialog.
                    viewModel.handleAction(VideoSourceAction.ChangeDeleteDialog(true))
                }

                is AddGroup -> {
                    // The soft keyboard is hidden before the group change is sent; with a null
                    // controller the hide is just skipped.
                    keyboardController?.hide()
                    viewModel.handleAction(VideoSourceAction.AddSourceGroup(it.group))
                }

                is RemoveGroup -> {
                    keyboardController?.hide()
                    viewModel.handleAction(VideoSourceAction.RemoveSourceGroup(it.group))
                }

                SourceBottomBarEvent.SelectedEnable -> {
                    viewModel.handleAction(VideoSourceAction.SourceSelectedStatus(true))
                }

                SourceBottomBarEvent.SelectedDisable -> {
                    viewModel.handleAction(VideoSourceAction.SourceSelectedStatus(false))
                }

                // The folder picker takes no input, so null is passed; the selected sources are
                // exported once a folder is picked.
                SourceBottomBarEvent.ExportSelected -> {
                    // 导出
                    launcher.launch(null)
                }

                SourceBottomBarEvent.ShareSelected -> {
                    // The share is passed as a callback; the view model decides when, or whether,
                    // it runs with this context.
                    // The callback is given the written file.
                    viewModel.handleAction(ShareSelectedResult(AboutListContent(context, 2)))
                }

                is AddGroupStateChange -> {
                    viewModel.handleAction(VideoSourceAction.AddGroupStateChanged(it.state))
                }

                is RemoveGroupFlagChange -> {
                    viewModel.handleAction(VideoSourceAction.RemoveGroupStateChange(it.state))
                }

                is OnMoreActionChanged2 -> {
                    viewModel.handleAction(VideoSourceAction.OnMoreActionChanged(it.state))
                }

                is OnAddGroupValueChange2 -> {
                    viewModel.handleAction(VideoSourceAction.OnAddGroupValueChange(it.group))
                }

                is OnRemoveGroupValueChange -> {
                    viewModel.handleAction(VideoSourceAction.RemoveGroupKeyChange(it.group))
                }

                SourceBottomBarEvent.CheckSelected -> {
                    // Checking the selection only asks the view model to show the check-key
                    // dialog.
                    viewModel.handleAction(VideoSourceAction.ChangeCheckKeyDialog(true))
                }
            }
        },
        checkBoxTxt,
        selectSize,
        uiValue.moreActionExpandedState,
        uiValue.addGroupState,
        uiValue.removeGroupState,
        groupStr = uiValue.groupStr
    )

    // 显示验证进度
    if (uiValue.checkState) {
        Row(
            modifier = Modifier
                .background(AppTheme.colors.surfaceVariant)
                .padding(start = 16.dp, top = 3.dp, bottom = 3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Progress is shown as checkedNum over the selection size, for example 4/10 with four
            // of ten selected sources done.
            Text(
                text = "${uiValue.checkedNum}/${uiValue.selectedList.size}",
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.onSurface
            )
            // Close calls cancelCheck directly on the view model instead of going through
            // handleAction.
            AppTextButton(text = R.string.close_btn, onClick = { viewModel.cancelCheck() })
        }
    }
}
