/*
 * Fetches update info and opens the new-version dialog only when the remote version is newer than
 * the ignored one.
 */
package app.ui.main

import com.android.ienjoy.app.data.store.DataStoreUtils
import app.dlna.VideoFetcher
import app.settings.PreferenceKeysKt.currentValue
import com.android.ienjoy.app.ui.main.MainViewModel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.checkUpdate() {
    val ignoredVersion = DataStoreUtils.readStringData("ignoreUpdateVersion", currentValue())
    val info = VideoFetcher.fetchAppUpdate()
    // Stops here if the coroutine was cancelled during the fetch, so a cancelled check never shows
    // the dialog.
    coroutineContext.ensureActive()
    if (info != null && VideoFetcher.isNewerVersion(info.versionName, ignoredVersion)) {
        uiState.update { it.copy(versionInfo = info, openNewVersionTips = true) }
    }
}
