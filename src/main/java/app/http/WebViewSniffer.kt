/*
 * Owns a WebView with its settings and loads parsing rules from a JSON file into UrlResolver's
 * shared lists when constructed. The job and webView fields are public, so other code can set and
 * read them. sniff hands the view to a clearing action on the main thread. release cancels the
 * job, destroys the view and cancels the scope, after which sniff finds no view and does nothing.
 */
package app.http

import android.webkit.WebSettings
import android.webkit.WebView
import com.android.ienjoy.app.data.model.ParsingRule
import app.dlna.ParsingRuleSearch
import app.dlna.UrlResolver
import app.toast.GsonHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.io.File
import com.android.ienjoy.app.IEnjoyApp

class WebViewSniffer(@JvmField val scope: CoroutineScope) {

    companion object {
        /**
         * Computed once, on first access, from the extension-list provider.
         */
        val defaultExtensions by lazy(NetworkFactory.extensionsProvider)
    }

    @JvmField
    var job: Job? = null

    @JvmField
    var webView: WebView? = null

    fun release() {
        job?.cancel()
        job = null
        webView?.clearCache(true)
        webView?.clearHistory()
        webView?.destroy()
        webView = null
        scope.cancel()
    }

    /**
     * Reads parsingRule.json from the app's files directory. A missing or malformed file is
     * ignored, and UrlResolver keeps its current lists. Each rule list replaces the matching
     * resolver list only when it is non-null.
     */
    private fun loadParsingRule() {
        try {
            val text: String
            File(IEnjoyApp.instance.filesDir, "parsingRule.json").let {
                text = it.inputStream().reader().use { i -> i.readText() }
            }
            try {
                val parsingRule = GsonHolder.getGson().fromJson(text, ParsingRuleSearch().type) as? ParsingRule
                parsingRule?.let {
                    it.mimeType?.let { list -> UrlResolver.allowedContentTypes = list }
                    it.keyList?.let { list -> UrlResolver.passUrls = list }
                    it.skipList?.let { list -> UrlResolver.blockedUrls = list }
                }
            }catch (e: Throwable) {}
        }catch (e: Throwable) {}
    }

    init {
        webView = WebView(IEnjoyApp.instance)
        webView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Network images are not loaded, while autoplay without a gesture and mixed HTTP/HTTPS
            // content are allowed.
            blockNetworkImage = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            mediaPlaybackRequiresUserGesture = false
        }
        loadParsingRule()
    }

    suspend fun sniff() {
        try {
            // WebView calls are switched to the main thread, and any failure is swallowed. Once a
            // video is found the page is left for about:blank and the sniffing job ends.
            withContext(Dispatchers.Main) {
                webView?.run {
                    ClearWebViewAction(this@WebViewSniffer, null).invoke(this@withContext, null)
                }
            }
        } catch (e: Throwable) {
        }
    }

}
