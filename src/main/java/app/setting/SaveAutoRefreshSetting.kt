/*
 * Persists the auto-refresh flag, then updates state, copying the current notSaveSearchHistory
 * value so only auto-refresh changes.
 */
package app.setting

import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.setting.SettingViewModel
import kotlinx.coroutines.flow.update

internal suspend fun saveAutoRefreshSetting(isAutoRefresh: Boolean, model: SettingViewModel) {
    DataStoreUtils.putBooleanData("autoRefresh", isAutoRefresh)
    model.state.update {
        SettingState(isAutoRefresh, it.notSaveSearchHistory)
    }
}
