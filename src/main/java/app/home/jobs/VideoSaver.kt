/*
 * Saves a chosen search result as the current video. It stops a running search and closes the
 * search dialog. It then writes the video to the database and hands it to onSaved.
 */
package app.home.jobs

import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.dao.delete
import com.android.ienjoy.app.data.dao.insert
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.ui.home.HomeViewModel
import kotlinx.coroutines.flow.update

class VideoSaver(
    private val viewModel: HomeViewModel,
    private val searchVideo: SearchVideo,
    private val onSaved: (Video) -> Unit
) {
    suspend fun save() {
        val vm = viewModel
        // stopSearch runs only while a search is loading; the dialog and loading flag are cleared
        // in both cases.
        if (vm.uiState.value.searchLoadingState) {
            vm.controller.stopSearch(null)
        }
        vm.uiState.update { it.copy(searchDialog = false, searchLoadingState = false) }
        val current = vm.uiState.value.currentVideo
        // With a different name, a new Video is built from the search result and inserted, and the
        // current entry stays stored.
        val toSave = if (current.name != searchVideo.name) {
            searchVideo.toVideo()
        } else {
            // Same title: the stored entry is replaced by one pointing at the new source.
            val copy = current.copy(
                detailUrl = searchVideo.detailUrl,
                sourceUrl = searchVideo.sourceUrl,
                sourceName = searchVideo.sourceName,
                image = searchVideo.imageUrl,
                durWatchIndex = 0,
                durWatchTitle = ""
            )
            // The current entry is deleted before the insert below. The copy keeps its other
            // fields and changes only the source, links, image and watch progress.
            appDb.videoDao.delete(current)
            copy
        }
        appDb.videoDao.insert(toSave)
        // onSaved gets the same object that was passed to insert, whichever branch built it.
        onSaved(toSave)
    }
}
