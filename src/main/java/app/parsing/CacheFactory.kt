/*
 * Builds one of Coil's image caches by mode: 0 gives a disk cache in an image_cache folder under
 * the app cache directory, and any other mode gives a memory cache.
 */
package app.parsing

import app.toast.ContextUtils
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.android.ienjoy.app.IEnjoyApp
import okio.Path.Companion.toOkioPath
import java.io.File

private class CacheFactory(private val mode: Int, private val app: IEnjoyApp) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            // 磁盘缓存
            val imageCacheDir = File(ContextUtils.getCacheDirectory(app), "image_cache")
            // The disk cache is capped at 2% of the space Coil measures, and the memory cache at
            // 25%; the result is typed Any, so callers must cast it.
            DiskCache.Builder()
                .directory(imageCacheDir.toOkioPath())
                .maxSizePercent(0.02)
                .build()
        }
        else -> {
            // 内存缓存
            MemoryCache.Builder(app)
                .maxSizePercent(0.25)
                .build()
        }
    }
}
