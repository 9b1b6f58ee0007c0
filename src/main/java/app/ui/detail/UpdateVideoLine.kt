package app.ui.detail

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.ui.detail.DetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun updateVideoLine(
    scope: CoroutineScope, model: DetailViewModel, event: DetailAction
) {
    // Only OnAutoPlayNextChange events are accepted; any other event throws ClassCastException
    // here.
    val autoPlayNext = (event as OnAutoPlayNextChange).state
    appDb.videoDao.update(arrayOf(model.uiState.value.video.copy(autoPlayNext = autoPlayNext)))
    model.uiState.update {
        it.copy(video = model.uiState.value.video.copy(autoPlayNext = autoPlayNext))
    }
}
