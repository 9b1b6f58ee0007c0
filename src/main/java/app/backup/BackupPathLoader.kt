/*
 * Reads the saved backupPath string and, only when it is not blank, copies it into the backup view
 * model's UI state; otherwise the state is left untouched.
 */
package app.backup

import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.backup.BackupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class BackupPathLoader(
    private val viewModel: BackupViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val path = DataStoreUtils.readStringData("backupPath", "")
        if (!path.isBlank()) {
            viewModel.uiState.update { it.copy(backupPath = path) }
        }
    }
}
