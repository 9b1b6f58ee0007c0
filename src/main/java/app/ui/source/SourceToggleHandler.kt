/*
 * Checked-change callback bound to one VideoSource: index 0 reports selection, index 1 toggles
 * enablement and any other index reports selection in the import list.
 */
package app.ui.source

import com.android.ienjoy.app.ui.source.SourceViewModel
import com.android.ienjoy.app.data.entities.VideoSource

class SourceToggleHandler(
    private val viewModel: SourceViewModel,
    private val source: VideoSource,
    private val caseIndex: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (caseIndex) {
            0 -> viewModel.handleAction(SelectedChange(source, checked))
            // Index 1 ignores checked and sends a copy with isEnable flipped from the source
            // captured at construction.
            1 -> viewModel.handleAction(
                ChangeStatus(source.copy(isEnable = !source.isEnable))
            )
            else -> viewModel.handleAction(WaitImportSelectedChange(source, checked))
        }
    }
}
