/*
 * Maps a fixed caseIndex to one SourceAction sent to the view model, so this single class can
 * serve as the no-argument callback for many menu and dialog controls. The index is fixed at
 * construction, and invoke sends every index through perform, where the mapping lives. Indices 0
 * to 12 each map to their own action, and any other value, negatives included, sends
 * ChangeDeleteDialog(false).
 */
package app.ui.source

import com.android.ienjoy.app.ui.source.SourceViewModel

class SourceActionHandler(
    private val viewModel: SourceViewModel,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> perform()
            1 -> perform()
            2 -> perform()
            3 -> perform()
            4 -> perform()
            5 -> perform()
            6 -> perform()
            7 -> perform()
            8 -> perform()
            9 -> perform()
            10 -> perform()
            11 -> perform()
            12 -> perform()
            else -> perform()
        }
    }

    private fun perform() {
        when (caseIndex) {
            // Indices 0 and 1 set the group filter menu's expanded state true and false; 3 and 4
            // do the same for the main menu.
            0 -> viewModel.handleAction(SourceAction.ChangeGroupExpandedState(true))
            1 -> viewModel.handleAction(SourceAction.ChangeGroupExpandedState(false))
            2 -> viewModel.handleAction(SourceAction.ChangeGroup(null))
            3 -> viewModel.handleAction(SourceAction.ChangeExpandedState(true))
            4 -> viewModel.handleAction(SourceAction.ChangeExpandedState(false))
            5 -> viewModel.handleAction(SourceAction.ChangeOpenDialog(true))
            // Index 6 turns group-manage mode on and 8 turns it off, while 7 sends CancelCheck.
            6 -> viewModel.handleAction(SourceAction.ChangeGroupManageState(true))
            7 -> viewModel.handleAction(SourceAction.CancelCheck)
            8 -> viewModel.handleAction(SourceAction.ChangeGroupManageState(false))
            // Indices 9 and 12 build their dialog actions with no arguments, so those actions'
            // default values apply.
            9 -> viewModel.handleAction(SourceAction.ChangeEditGroupDialog())
            // Index 10, index 11 and the fallback all pass false.
            10 -> viewModel.handleAction(SourceAction.ChangeCheckKeyDialog(false))
            11 -> viewModel.handleAction(SourceAction.ChangeOpenDialog(false))
            12 -> viewModel.handleAction(SourceAction.ChangeImportSourceDialog())
            else -> viewModel.handleAction(SourceAction.ChangeDeleteDialog(false))
        }
    }
}
