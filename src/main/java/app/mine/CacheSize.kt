package app.mine

import android.content.Context
import android.os.Environment
import android.text.format.Formatter
import com.android.ienjoy.app.IEnjoyApp

/**
 * Bytes held under the folders that ClearCacheCoroutine empties: the cache and code cache, and,
 * while external storage is mounted, the external cache and the downloads folder.
 */
fun getCacheSize(): Long = cacheBytes(IEnjoyApp.instance)

/** The cache size of this context as readable text, e.g. "1.20 MB". */
fun Context.getCacheSize(): String = formatFileSize(cacheBytes(this))

fun formatFileSize(size: Long): String = Formatter.formatFileSize(IEnjoyApp.instance, size)

private fun cacheBytes(context: Context): Long {
    val folders = mutableListOf(context.cacheDir, context.codeCacheDir)
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        context.externalCacheDir?.let { folders.add(it) }
        context.getExternalFilesDir(null)?.let { folders.add(it.resolve("downloads")) }
    }
    return folders.sumOf { folder -> folder.walkBottomUp().filter { it.isFile }.sumOf { it.length() } }
}
