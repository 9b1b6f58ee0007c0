package app.ui.detail

import kotlinx.coroutines.flow.update

internal suspend fun loadDetailVideo(
    model: DetailViewModel, videoId: Long, sourceId: Long) = with(model) {
    // Stops the running load before switching to the new video and source.
    model.cancelLoadJob()
    model.updateProgress(videoId, sourceId)
    model.uiState.update { it.copy(currentPlayUrl = null, isLoading = false) }
}
