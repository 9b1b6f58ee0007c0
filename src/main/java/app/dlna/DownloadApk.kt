/*
 * Streams an HTTP response body into a file. It emits SearchProgress as the whole percent rises
 * and SearchComplete with the file at the end. An unsuccessful response or a missing body throws
 * IOException.
 */
package app.dlna

import app.http.HttpUtils
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.io.IOException

suspend fun FlowCollector<SearchState>.downloadApk(url: String, targetFile: File) {
    val response = HttpUtils.fetchTextOnIo(HttpUtils.getClient(), ReleaseUrlRequest(url))
    response.use { res ->
        if (!res.isSuccessful) {
            throw IOException(res.toString())
        }
        val body = res.body ?: throw IOException(res.toString())
        val totalLength = body.contentLength()
        targetFile.outputStream().use { out ->
            val inputStream = body.byteStream()
            val buf = ByteArray(DEFAULT_BUFFER_SIZE)
            var count = inputStream.read(buf)
            var progress = 0L
            var percent: Long
            var current = 0L
            while (count >= 0) {
                out.write(buf, 0, count)
                progress += count
                count = inputStream.read(buf)
                // With totalLength 200 and 50 bytes written, percent is 25; an unknown length of
                // -1 makes percent negative, so no progress is emitted.
                percent = progress * 100 / totalLength
                // Only report when the whole-percent value has advanced
                if (percent - current > 0) {
                    emit(SearchProgress(percent.toInt()))
                    current = percent
                }
            }
        }
        emit(SearchComplete(targetFile))
    }
}
