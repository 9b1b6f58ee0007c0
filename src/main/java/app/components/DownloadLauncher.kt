/*
 * Starts downloads by collecting downloadFlow into a DownloadCollector that shares the given
 * states. buffer(2) lets up to two urls queue while one is downloading.
 */
package app.components

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.buffer

class DownloadLauncher(
  private val context: Context,           // 拿到 context
  private val progress: MutableIntState,  // 拿到 progress
  private val selectedUrl: MutableState<Uri?>,
  private val downloading: MutableState<Boolean>
) {

  suspend fun launch() {
    downloadFlow.buffer(2).collect(
      DownloadCollector(context, progress, selectedUrl, downloading)
    )
  }
}
