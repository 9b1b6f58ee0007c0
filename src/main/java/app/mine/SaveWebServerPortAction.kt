/*
 * Clamps the port text from the UI state, stores it, restarts the web server only if it is active,
 * and shows the clamped port.
 */
package app.mine

import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.mine.MineViewModel
import com.android.ienjoy.app.util.ScreenState
import kotlinx.coroutines.flow.update

suspend fun saveWebServerPortAction(viewModel: MineViewModel) {
    // Empty or non-numeric text gives 8080, while "80" becomes 1024 and "70000" becomes 65530.
    val port = viewModel.uiState.value.webServicePort.toIntOrNull()?.let { value ->
        value.coerceIn(1024, 65530)
    } ?: 8080

    DataStoreUtils.putIntData("webServerPort", port)
    if (ScreenState.isActive) {
        ScreenState.restartWebServer()
    }
    // The same rule runs again, so the field shows the stored port.
    viewModel.uiState.update {
        it.copy(
            webServiceAddress = ScreenState.instance,
            webServicePort = (viewModel.uiState.value.webServicePort.toIntOrNull()?.let { value ->
                value.coerceIn(1024, 65530)
            } ?: 8080).toString(),
            webServicePortState = false,
        )
    }
}
