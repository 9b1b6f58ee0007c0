/*
 * Stores privacy consent in the data store and in the UI state, then starts the update check.
 */
package app.ui.main

import androidx.lifecycle.viewModelScope
import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun MainViewModel.agreePrivacy() {
    DataStoreUtils.putBooleanData("privacyPolicyAgreed", true)
    uiState.update { it.copy(privacyPolicyAgreed = true) }
    // Launched on the IO dispatcher in viewModelScope, so this call returns without waiting for
    // the check.
    viewModelScope.launch(Dispatchers.IO) { checkUpdate() }
}
