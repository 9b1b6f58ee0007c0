/*
 * Click callback that collapses the expanded menu and then opens a file picker, with caseIndex
 * choosing what the launcher receives; invoke sends every index through perform, where the choice
 * is made.
 */
package app.ui.source

import com.android.ienjoy.app.ui.source.SourceViewModel
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

class FilePickerAction(
    private val viewModel: SourceViewModel,
    private val filePicker: ManagedActivityResultLauncher<Array<String>?, Uri?>,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> perform()
            else -> perform()
        }
    }

    private fun perform() {
        when (caseIndex) {
            0 -> {
                viewModel.handleAction(ChangeExpandedState(false))
                // Index 0 restricts the picker to the JSON MIME type.
                filePicker.launch(arrayOf("application/json"))
            }
            else -> {
                viewModel.handleAction(ChangeExpandedState(false))
                // Any other index, including negatives, launches with a null input.
                filePicker.launch(null)
            }
        }
    }
}
