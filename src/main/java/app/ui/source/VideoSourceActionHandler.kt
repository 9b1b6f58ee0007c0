/*
 * Click callback bound to one VideoSource that sends a per-source action chosen by caseIndex: 0
 * moves it to the top, 1 to the bottom, 2 toggles its find status and any other index deletes it.
 * invoke sends every index through perform, where the mapping lives.
 */
package app.ui.source

import com.android.ienjoy.app.ui.source.SourceViewModel
import com.android.ienjoy.app.data.entities.VideoSource

class VideoSourceActionHandler(
    private val viewModel: SourceViewModel,
    private val source: VideoSource,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> perform()
            1 -> perform()
            2 -> perform()
            else -> perform()
        }
    }

    private fun perform() {
        when (caseIndex) {
            0 -> viewModel.handleAction(TopSource(source))
            1 -> viewModel.handleAction(BottomSource(source))
            // Builds a copy with isFind flipped from the captured source, leaving the original
            // instance unchanged.
            2 -> viewModel.handleAction(
                ChangeFindStatus(source.copy(isFind = !source.isFind))
            )
            else -> viewModel.handleAction(DeleteSource(source))
        }
    }
}
