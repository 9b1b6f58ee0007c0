/*
 * Records the chosen backup folder: invoking BackupPathSaver puts the Uri's string form into the
 * view model's state and persists it under the "backupPath" key.
 */
package app.backup

import android.net.Uri
import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.backup.BackupViewModel
import kotlinx.coroutines.flow.update

class BackupPathSaver(
    private val viewModel: BackupViewModel,
    private val uri: Uri,
) {
    suspend operator fun invoke() {
        viewModel.uiState.update {
            it.copy(backupPath = uri.toString())
        }
        DataStoreUtils.putStringData("backupPath", uri.toString())
    }
}
