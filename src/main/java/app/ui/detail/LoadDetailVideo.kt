/*
 * Cancels the model's running load, passes both ids to updateProgress, then clears the player
 * source and the loading flag in the UI state.
 */
package app.ui.detail

import com.android.ienjoy.app.ui.detail.DetailViewModel
import kotlinx.coroutines.flow.update

internal suspend fun loadDetailVideo(
    model: DetailViewModel, videoId: Long, sourceId: Long) = with(model) {
    model.cancelLoadJob()
    model.updateProgress(videoId, sourceId)
    model.uiState.update { it.copy(videoPlayerSource = null, isLoading = false) }
}
