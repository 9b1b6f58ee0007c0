/*
 * Handles an auto-play-next change by storing the new flag on the current video in the database,
 * then mirroring it into the UI state.
 */
package app.ui.detail

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.getVideoDao
import com.android.ienjoy.app.data.dao.update
import com.android.ienjoy.app.ui.detail.DetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun updateVideoLine(
    scope: CoroutineScope, model: DetailViewModel, event: DetailAction
) {
    // The cast throws ClassCastException for any other DetailAction.
    val autoPlayNext = (event as OnAutoPlayNextChange).state
    getAppDb().getVideoDao().update(model.uiState.value.video.copy(autoPlayNext = autoPlayNext))
    model.uiState.update {
        it.copy(video = model.uiState.value.video.copy(autoPlayNext = autoPlayNext))
    }
}
