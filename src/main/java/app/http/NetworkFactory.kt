/*
 * Builds one of three network resources chosen by ordinal: a file-extension list, an OkHttp disk
 * cache or a TLS socket factory. Each invoke creates a new object.
 */
package app.http

import app.toast.ContextUtils
import okhttp3.Cache
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import com.android.ienjoy.app.IEnjoyApp

class NetworkFactory(private val ordinal: Int) : () -> Any? {

    companion object {

        val extensionsProvider = NetworkFactory(0)

        val cacheProvider = NetworkFactory(1)

        val sslSocketFactoryProvider = NetworkFactory(2)

    }

    override fun invoke(): Any {
        when (ordinal) {
            0 -> return listOf("css", "js", "jpg", "jpeg", "png", "gif", "htm", "html", "shtml", "eot", "svg", "ico", "woff2", "ttf", "jsp", "asp", "php")
            // The cache limit is 10 * 1024 * 1024 = 10,485,760 bytes, in an http_cache folder.
            1 -> return Cache(ContextUtils.getCacheDirectory(IEnjoyApp.instance).resolve("http_cache"), 10 * 1024 * 1024)
            else -> return try {
                val sslContext = SSLContext.getInstance("TLS")
                // Null key and trust managers make TLS use the platform defaults.
                sslContext.init(null, null, SecureRandom())
                sslContext.socketFactory
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }

}
