/*
 * Copies each video list that the database flow emits into the home view model's state.
 */
package app.home.jobs

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.ui.home.HomeViewModel
import kotlinx.coroutines.flow.update

internal class ObserveVideosCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        // Each emitted list replaces videoList as a whole. collect keeps suspending until the flow
        // ends or the caller is cancelled.
        getAppDb().videoDao.flowAll().collect { list ->
            viewModel.uiState.update { state ->
                state.copy(videoList = list as List<Video>)
            }
        }
    }
}
