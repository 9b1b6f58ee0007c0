/*
 * Deletes the home screen's selected videos from the database, then leaves edit mode.
 */
package app.home.jobs

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.dao.delete
import com.android.ienjoy.app.ui.home.HomeViewModel
import kotlinx.coroutines.flow.update

// 清空历史
internal class ClearHistoryCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        getAppDb().videoDao.delete(*viewModel.uiState.value.selectedList.toTypedArray())
        // This runs only after the delete returns; if the delete throws, the selection and edit
        // mode stay as they were.
        viewModel.uiState.update {
            it.copy(isEditMode = false, selectedList = emptyList())
        }
    }
}
