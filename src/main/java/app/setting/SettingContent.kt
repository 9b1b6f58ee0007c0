/*
 * Renders one settings switch chosen by index, showing the current state value and dispatching a
 * change action to the view model when toggled.
 */
package app.setting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.components.AppSwitch
import com.android.ienjoy.app.ui.setting.SettingViewModel

internal class SettingContent(
    private val index: Int,
    private val state: State<SettingState>,
    private val model: SettingViewModel,
) {

    @Composable
    operator fun invoke() {
        when (index) {
            0 -> AppSwitch(state.value.autoRefresh) {
                model.dispatch(SetAutoRefresh(it))
            }
            else -> AppSwitch(state.value.notSaveSearchHistory) {
                model.dispatch(SetNotSaveSearchHistory(it))
            }
        }
    }
}
