/*
 * Exports the app's database tables and a few settings as JSON files into a folder the user
 * picked. Invoking BackupExportJob resolves the folder Uri and marks the view model as busy. It
 * then serialises each table with the shared Gson into its own file through writeJson, and writes
 * a one-entry config list. Finally it clears the busy state and emits a success message. If the
 * folder cannot be resolved, it emits a failure message and returns before any UI state changes.
 */
package app.backup

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.toast.GsonHolder
import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import app.toast.MediaFiles
import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.getSearchHistoryDao
import com.android.ienjoy.app.data.getSourceDao
import com.android.ienjoy.app.data.getVideoDao
import com.android.ienjoy.app.data.getVideoFavoriteDao
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.model.ConfigItem
import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.backup.BackupViewModel
import kotlinx.coroutines.flow.update
import app.toast.events

/**
 * Holds the context, folder Uri and view model for one export run, and is called like a function
 * from a coroutine.
 */
class BackupExportJob(
    private val context: Context,
    private val uri: Uri,
    private val viewModel: BackupViewModel,
) {

    /**
     * Suspends while the DAOs are read, and the busy flag stays true only between the two uiState
     * updates below.
     */
    suspend operator fun invoke() {
        val outputUri = DocumentFile.fromTreeUri(context, uri)

        // A null folder means nothing can be written, so the run stops here with the failure
        // message and never sets the busy state.
        if (outputUri == null) {
            events.tryEmit(IEnjoyApp.instance.getString(R.string.backup_fail))
            return
        }

        // The busy flag and tip text are set before the slow DAO reads so the screen can show
        // progress while they run.
        viewModel.uiState.update {
            it.copy(
                backup = true,
                message = context.getString(R.string.backup_tips)
            )
        }

        // Each table goes to its own JSON file; an empty table removes a stale file.
        val videoSourceList = getAppDb().getSourceDao().getAll()
        if (videoSourceList.isNotEmpty()) {
            val videoSourceJson = GsonHolder.getGson().toJson(videoSourceList)
            writeJson(outputUri, context, videoSourceJson, "videoSource.json")
        } else {
            outputUri.findFile("videoSource.json")?.delete()
        }

        val searchHistoryList = getAppDb().getSearchHistoryDao().getAll()
        if (searchHistoryList.isNotEmpty()) {
            val searchHistoryJson = GsonHolder.getGson().toJson(searchHistoryList)
            writeJson(outputUri, context, searchHistoryJson, "searchHistory.json")
        } else {
            outputUri.findFile("searchHistory.json")?.delete()
        }

        val viewHistoryList = getAppDb().getVideoDao().getAll()
        if (viewHistoryList.isNotEmpty()) {
            val viewHistoryJson = GsonHolder.getGson().toJson(viewHistoryList)
            writeJson(outputUri, context, viewHistoryJson, "viewHistory.json")
        } else {
            outputUri.findFile("viewHistory.json")?.delete()
        }

        val videoFavoriteList = getAppDb().getVideoFavoriteDao().getAll()
        if (videoFavoriteList.isNotEmpty()) {
            val videoFavoriteJson = GsonHolder.getGson().toJson(videoFavoriteList)
            writeJson(outputUri, context, videoFavoriteJson, "videoFavorite.json")
        } else {
            outputUri.findFile("videoFavorite.json")?.delete()
        }

        // Theme falls back to 0 when unset, and the value read under "notSaveSearchHistory" is
        // stored in the saveSearchHistory field, which restore writes back under the same key.
        val themeMode = DataStoreUtils.readIntData("theme", 0)
        val autoRefresh = DataStoreUtils.readBooleanData("autoRefresh")
        val saveSearchHistory = DataStoreUtils.readBooleanData("notSaveSearchHistory", false)

        // The config is wrapped in a one-element list so the restore side can parse it with the
        // same list reader it uses for the tables.
        val configJson = GsonHolder.getGson().toJson(
            listOf(
                ConfigItem(
                    themeMode = themeMode,
                    autoRefresh = autoRefresh,
                    saveSearchHistory = saveSearchHistory,
                )
            )
        )
        // Unlike the tables, config.json is written on every run, even when the settings are at
        // their defaults.
        writeJson(outputUri, context, configJson, "config.json")

        // Clearing the busy flag and message returns the screen to its idle state.
        viewModel.uiState.update {
            it.copy(backup = false, message = null)
        }

        // Success is reported once every write has been attempted, including writes skipped
        // because createFile gave null.
        events.tryEmit(IEnjoyApp.instance.getString(R.string.backup_success))
    }
}

/**
 * Writes json as fileName into the folder: an earlier file of that name is deleted first, then an
 * application/json document is created and the text written to it.
 */
fun writeJson(dir: DocumentFile, context: Context, json: String, fileName: String) {
    // The old file is deleted first so the new document keeps the exact name instead of sitting
    // beside a stale copy.
    dir.findFile(fileName)?.delete()
    // If createFile returns null, nothing is written and no error is raised, so the caller cannot
    // tell the file is missing.
    dir.createFile("application/json", fileName)?.let {
        MediaFiles.writeTextToUri(context, it.uri, json)
    }
}
