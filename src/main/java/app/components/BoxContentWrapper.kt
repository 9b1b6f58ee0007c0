/*
 * Picks the box content by type: 0 shows the download component, any other value shows the toast
 * screen.
 */
package app.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.toast.ToastScreenComponent

@Composable
fun BoxScope.BoxContentWrapper(
  currentBoxType: Int
) {
  when (currentBoxType) {
    0 -> { DownloadComponent() }
    else -> { ToastScreenComponent() }
  }
}
