/*
 * Stores imported sources and ends the import flow: it inserts all of them in one DAO call, then
 * hides importSourceDialog, empties the waiting list and its selection, and emits the result text
 * to events.
 */
package app.ui.source

import com.android.ienjoy.app.data.dao.insert
import android.content.Context
import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.flow.update
import app.toast.events

suspend fun saveSources(
    sources: List<VideoSource>,
    sourceViewModel: SourceViewModel
) {
    // Insertion runs first, so if it throws, the dialog and waiting list stay unchanged.
    appDb.sourceDao.insert(*sources.toTypedArray())
    sourceViewModel.uiState.update {
        it.copy(
            importSourceDialog = false,
            waitImportSources = emptyList(),
            waitImportSelectedList = emptyList()
        )
    }
    val context: Context = IEnjoyApp.context
    context.getString(R.string.import_source_result)
        .let {
            events.tryEmit(it)
        }
}
