/*
 * Saves the chosen video sources to the database in one insert call, then resets the import screen
 * state.
 */
package app.importsource

import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.getSourceDao
import com.android.ienjoy.app.data.dao.insert
import com.android.ienjoy.app.ui.intent.ImportSourceViewModel
import kotlinx.coroutines.flow.update

internal suspend fun ImportSourceViewModel.importSources(sources: List<VideoSource>) {
    getAppDb().getSourceDao().insert(*sources.toTypedArray<VideoSource>())
    // Runs only after the insert returns, so a thrown insert error skips it and no success is
    // reported.
    state.update { it.copy(sourceList = emptyList(), selectedList = emptyList(), importSuccessState = true) }
}
