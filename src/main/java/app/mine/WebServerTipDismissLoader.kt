/*
 * Persists the web server tip's do-not-show-again flag, then mirrors it into UI state.
 */
package app.mine

import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.mine.MineViewModel
import kotlinx.coroutines.flow.update

class WebServerTipDismissLoader(private val model: MineViewModel) {
    suspend fun load() {
        DataStoreUtils.putBooleanData("webServerNotTipAgain", true)
        // A single update also clears keepScreenOnState.
        model.uiState.update { it.copy(keepScreenOnState = false, isNotTipAgain = true) }
    }
}
