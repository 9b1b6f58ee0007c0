/*
 * Restores a backup written by BackupExportJob from a folder. Invoking RestoreBackupJob checks
 * that the folder resolves and is not empty, then marks the view model busy. It reads each known
 * JSON file through readJsonList and inserts its rows into the matching DAO, then writes the saved
 * settings back to the data store. Missing or unparsable files are skipped one by one, so a
 * partial folder restores whatever it holds. Existing rows are not cleared first.
 */
package app.backup

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.toast.GsonHolder
import app.toast.ContextUtils
import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.getSourceDao
import com.android.ienjoy.app.data.getSearchHistoryDao
import com.android.ienjoy.app.data.getVideoDao
import com.android.ienjoy.app.data.getVideoFavoriteDao
import com.android.ienjoy.app.data.dao.insert
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.SearchHistory
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoFavorite
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.model.ConfigItem
import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.backup.BackupViewModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.update
import app.toast.events

class RestoreBackupJob(
    private val context: Context,
    private val uri: Uri,
    private val viewModel: BackupViewModel,
) {

    suspend operator fun invoke() {
        val inputUri = DocumentFile.fromTreeUri(context, uri)
        // An unresolved folder ends the run with the failure message before any state change.
        if (inputUri == null) {
            events.tryEmit(IEnjoyApp.instance.getString(R.string.restore_fail))
            return
        }

        val listFiles = inputUri.listFiles()
        // Only a completely empty folder is caught here; a folder holding only unrelated files
        // passes, restores nothing and still reports success.
        if (listFiles.isEmpty()) {
            events.tryEmit(IEnjoyApp.instance.getString(R.string.restore_no_file))
            return
        }

        viewModel.uiState.update {
            it.copy(
                backup = true,
                message = context.getString(R.string.restore_tips)
            )
        }

        // The list is spread into the DAO's vararg insert, so an empty JSON array inserts nothing.
        readJsonList<VideoSource>(inputUri, "videoSource.json")?.let {
            getAppDb().getSourceDao().insert(*it.toTypedArray())
        }

        readJsonList<SearchHistory>(inputUri, "searchHistory.json")?.let {
            getAppDb().getSearchHistoryDao().insert(*it.toTypedArray())
        }

        readJsonList<Video>(inputUri, "viewHistory.json")?.let {
            getAppDb().getVideoDao().insert(*it.toTypedArray())
        }

        readJsonList<VideoFavorite>(inputUri, "videoFavorite.json")?.let {
            getAppDb().getVideoFavoriteDao().insert(*it.toTypedArray())
        }

        // Settings are only touched when a config file could be read.
        readJsonList<ConfigItem>(inputUri, "config.json")?.let {
            // Only the first entry is used; with an empty list each setting falls back to theme 0,
            // autoRefresh false and notSaveSearchHistory true.
            DataStoreUtils.putIntData("theme", it.firstOrNull()?.themeMode ?: 0)
            DataStoreUtils.putBooleanData("autoRefresh", it.firstOrNull()?.autoRefresh ?: false)
            DataStoreUtils.putBooleanData("notSaveSearchHistory", it.firstOrNull()?.saveSearchHistory ?: true)
        }

        // Clearing the busy flag and message returns the screen to idle once all inserts are done.
        viewModel.uiState.update {
            it.copy(backup = false, message = null)
        }

        events.tryEmit(IEnjoyApp.instance.getString(R.string.restore_success))
    }

    /** Returns null when the file is missing, unreadable or not a JSON list. */
    private inline fun <reified T> readJsonList(
        inputUri: DocumentFile,
        name: String,
    ): List<T>? {
        // runCatching turns read or parse exceptions into null, and because both functions are
        // inline, the return null below exits readJsonList directly.
        return runCatching {
            val file = inputUri.findFile(name) ?: return null
            val readUriText = ContextUtils.readUriText(context, file.uri)
            // getParameterized builds List<T> so Gson creates T objects instead of maps, and a
            // null parse result stays null through the safe cast.
            GsonHolder.getGson().fromJson<Any?>(
                readUriText,
                TypeToken.getParameterized(List::class.java, T::class.java).type
            ) as? List<T>
        }.getOrNull()
    }
}
