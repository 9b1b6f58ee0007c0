/*
 * Stores isSave under the notSaveSearchHistory key, then updates state with it while keeping the
 * current autoRefresh value.
 */
package app.setting

import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.setting.SettingViewModel
import kotlinx.coroutines.flow.update

internal suspend fun saveNotSaveHistorySetting(isSave: Boolean, model: SettingViewModel) {
    DataStoreUtils.putBooleanData("notSaveSearchHistory", isSave)
    model.state.update {
        SettingState(it.autoRefresh, isSave)
    }
}
