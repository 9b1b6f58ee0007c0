/*
 * Reads the stored web server port and no-tip flag, then copies them and the ScreenState values
 * into the settings UI state.
 */
package app.mine

import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.mine.MineViewModel
import com.android.ienjoy.app.util.ScreenState
import kotlinx.coroutines.flow.update

suspend fun loadWebServerSettingsAction(viewModel: MineViewModel) {
    // With no stored port, 8080 is used.
    val port = DataStoreUtils.readIntData("webServerPort", 8080)
    val notTipAgain = DataStoreUtils.readBooleanData("webServerNotTipAgain")

    viewModel.uiState.update {
        it.copy(
            webServiceState = ScreenState.isActive,
            webServiceAddress = ScreenState.instance,
            webServicePort = "$port",
            isNotTipAgain = notTipAgain,
        )
    }
}
