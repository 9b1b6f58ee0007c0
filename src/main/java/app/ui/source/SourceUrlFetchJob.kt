/*
 * Downloads source text from a URL, skipping the HTTP cache, and hands it to restoreSources; the
 * import dialog shows loading meanwhile and an error state on any failure.
 */
package app.ui.source

import app.http.HttpUtils
import kotlinx.coroutines.flow.update
import com.android.ienjoy.app.ui.source.SourceViewModel
import okhttp3.CacheControl

suspend fun SourceViewModel.fetchSourceUrl(url : String) {
  uiState.update { it.copy(openDialog = false, importSourceState = LoadingState.Instance, importSourceDialog = true, errorMsg = null) }
  runCatching { HttpUtils.fetchTextWith(HttpUtils.getClient(), CacheControl.FORCE_NETWORK) { this.url(url) } }.onSuccess { content: String -> restoreSources(content) }.onFailure { uiState.update { state -> state.copy(importSourceState = ErrorState.Instance, errorMsg = null) } }
}
