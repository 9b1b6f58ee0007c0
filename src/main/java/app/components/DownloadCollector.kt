/*
 * Downloads each collected url into a "downloads" folder under the app's external files directory,
 * named by the url's last path segment. Each download runs as a flow on the IO dispatcher that
 * deletes any old file first and reports failures through onDownloadFailed. Progress goes to
 * DownloadProgressCollector, which shares the same progress, selection and downloading states. If
 * setup throws, or the progress collector throws, a failure toast is shown and all three states
 * are reset.
 */
package app.components

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import app.dlna.DebugResultReporter
import app.dlna.deleteApkFile
import app.dlna.downloadApk
import app.dlna.onDownloadFailed
import app.toast.FileUtils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.toast.events
import app.toast.show

class DownloadCollector(
  private val context: Context,           // 拿到 context
  private val progress: MutableIntState,  // 拿到 progress
  private val selectedUrl: MutableState<Uri?>,
  private val downloading: MutableState<Boolean>
) : FlowCollector<String> {

  /**
   * Emit returns only after the whole download is collected, so urls are handled one at a time.
   */
  override suspend fun emit(value: String) {
    downloadFile(value)
  }

  suspend fun downloadFile(url: String) {
    runCatching {
      val fileName = url.substringAfterLast("/", url)
      // A null directory throws here, so the onFailure branch resets the state.
      val downloadsDir = context.getExternalFilesDir(null) ?: throw IOException()

      val targetFile = FileUtils.buildFile(downloadsDir, "downloads", fileName)

      // The old file is deleted and the start reported before the download begins.
      flow { downloadApk(url, targetFile) }
        .onStart {
          deleteApkFile(targetFile)
        }
        .catch {
          // Catch only sees exceptions from downloadApk and onStart upstream; errors from the
          // downstream collector reach runCatching instead.
          onDownloadFailed(targetFile, it)
        }
        .flowOn(Dispatchers.IO)
        .collect(DownloadProgressCollector(context, progress, selectedUrl, downloading))
    }.onFailure {
      events.show(IEnjoyApp.instance.getString(R.string.download_failed))
      // Clears downloading, progress and selection so no download is shown as running.
      downloading.value = false
      progress.intValue = 0
      selectedUrl.value = null
    }
  }
}
