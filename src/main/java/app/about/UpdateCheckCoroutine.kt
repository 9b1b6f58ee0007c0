/*
 * Runs an update check: it sets the loading and checking flags, then fetches update info. Only a
 * non-null result is stored and raises the new-version prompt. Loading is cleared whether or not
 * an update was found.
 */
package app.about

import app.dlna.VideoFetcher
import com.android.ienjoy.app.ui.about.AboutViewModel
import kotlinx.coroutines.flow.update

val updateCheck: suspend (AboutViewModel) -> Unit = { viewModel ->
    viewModel.uiState.update {
        it.copy(
            loadingState = true,
            checkUpdateState = true
        )
    }
    val versionInfo = VideoFetcher.fetchAppUpdate()
    if (versionInfo != null) {
        viewModel.uiState.update {
            it.copy(
                openNewVersionTips = true,
                versionInfo = versionInfo
            )
        }
    }
    viewModel.uiState.update {
        it.copy(
            loadingState = false
        )
    }
}
