/*
 * Loads the saved privacy agreement flag into the main UI state and starts an update check only
 * when it is true.
 */
package app.ui.main

import androidx.lifecycle.viewModelScope
import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PrivacyAgreementLoader(private val model: MainViewModel) {
    suspend fun load() {
        val agreed = DataStoreUtils.readBooleanData("privacyPolicyAgreed")
        model.uiState.update { it.copy(privacyPolicyAgreed = agreed) }
        // The check is launched on viewModelScope, so load returns without waiting for it.
        if (agreed) model.viewModelScope.launch(Dispatchers.IO) { model.checkUpdate() }
    }
}
