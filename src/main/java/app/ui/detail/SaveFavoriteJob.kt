/*
 * Inserts the video as a favorite, then sets isFavorite and calls onSuccess. If the insert throws,
 * neither of the later steps happens.
 */
package app.ui.detail

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.dao.insert
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.ui.detail.DetailViewModel
import kotlinx.coroutines.flow.update

suspend fun saveFavoriteJob(
    video: Video,
    viewModel: DetailViewModel,
    onSuccess: () -> Unit
) {
    getAppDb().videoFavoriteDao.insert(video.toVideoFavorite())
    viewModel.uiState.update { it.copy(isFavorite = true) }
    onSuccess()
}
