/*
 * Reads both stored boolean preferences, each defaulting to false when unset, and replaces the
 * view model's whole state with them.
 */
package app.setting

import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.setting.SettingViewModel
import kotlinx.coroutines.flow.update

internal suspend fun loadSettings(model: SettingViewModel) {
    val isAutoRefresh = DataStoreUtils.readBooleanData("autoRefresh", false)
    val isNotSave = DataStoreUtils.readBooleanData("notSaveSearchHistory", false)
    model.state.update {
        SettingState(isAutoRefresh, isNotSave)
    }
}
