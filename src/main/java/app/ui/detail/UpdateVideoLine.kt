package app.ui.detail

import com.android.ienjoy.app.data.getAppDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun updateVideoLine(
    scope: CoroutineScope, model: DetailViewModel, event: DetailEvent
) {
    // Only OnAutoPlayNextChange events are accepted; any other event throws ClassCastException
    // here.
    val autoPlayNext = (event as DetailEvent.OnAutoPlayNextChange).state
    getAppDb().getVideoDao().update(model.uiState.value.video.copy(autoPlayNext = autoPlayNext))
    model.uiState.update {
        it.copy(video = model.uiState.value.video.copy(autoPlayNext = autoPlayNext))
    }
}
