package app.ui.source

import app.http.HttpUtils
import kotlinx.coroutines.flow.update
import okhttp3.CacheControl

suspend fun SourceViewModel.fetchSourceUrl(url : String) {
  _uiState.update { it.copy(showImportDialog = false, loadState = LoadingState.Instance, isLoading = true, selectedIndex = null) }
  // FORCE_NETWORK bypasses the HTTP cache; only fetch failures reach onFailure, since
  // restoreSources runs outside runCatching.
  runCatching { HttpUtils.fetchTextWith(HttpUtils.getClient(), CacheControl.FORCE_NETWORK) { this.url(url) } }.onSuccess { content: String -> restoreSources(content) }.onFailure { _uiState.update { state -> state.copy(loadState = ErrorState.Instance, selectedIndex = null) } }
}
