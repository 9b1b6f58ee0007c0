package app.ui.main

import androidx.lifecycle.viewModelScope
import com.android.ienjoy.app.data.store.DataStoreUtils
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import u69b.u624_2

internal suspend fun MainViewModel.agreePrivacy() {
    DataStoreUtils.putBooleanData("privacyPolicyAgreed", true)
    uiState.update { it.copy(privacyPolicyAgreed = true) }
    // Update checks start only after agreement is stored, in a separate coroutine.
    viewModelScope.launch(u624_2.ב) { checkUpdate() }
}
