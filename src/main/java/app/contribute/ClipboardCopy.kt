/*
 * Copies either a text or a drawable resource to the system clipboard from a coroutine; an image
 * is first written to a .png file in the cache folder on the IO dispatcher, then shared as a
 * content URI.
 */
package app.contribute

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

enum class ClipDataType { TEXT, IMAGE }

/**
 * Puts text on the clipboard, or for IMAGE the drawable resId, written as a file under the cache
 * folder and shared through the app's FileProvider.
 */
fun copyTextToClipboard(resId: Int, scope: CoroutineScope, context: Context, type: ClipDataType, text: String) {
    scope.launch {
        val clip = when (type) {
            ClipDataType.TEXT -> ClipData.newPlainText(text, text)
            ClipDataType.IMAGE -> withContext(Dispatchers.IO) {
                // The file is named after the resource entry name, so repeated copies of one
                // resource overwrite the same cache file.
                val file = File(context.cacheDir, context.resources.getResourceEntryName(resId) + ".png")
                context.resources.openRawResource(resId).use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                val uri = FileProvider.getUriForFile(context, "com.android.ienjoy.app.fileProvider", file)
                ClipData.newUri(context.contentResolver, text, uri)
            }
        }
        // If no ClipboardManager is available, the clip is dropped without an error.
        context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(clip)
    }
}
