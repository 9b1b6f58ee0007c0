/*
 * Saves the version the user chose to skip under the key that checkUpdate reads, then closes the
 * new-version dialog.
 */
package app.ui.main

import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.main.MainViewModel
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.ignoreUpdate(versionName: String) {
    DataStoreUtils.putStringData("ignoreUpdateVersion", versionName)
    uiState.update { it.copy(openNewVersionTips = false) }
}
