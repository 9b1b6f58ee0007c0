package app.http

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope

/**
 * The LoadUrlAction class as a coroutine block, for launch(block = ...): each launch runs a new
 * instance made by its create.
 */
@Suppress("UNCHECKED_CAST")
fun LoadUrlAction(
    webView: WebView,
    controller: WebViewSniffer,
    onSuccess: (Any?) -> Unit,
    headers: Map<String, String>?,
    url: String,
): suspend CoroutineScope.() -> Unit =
    LoadUrlAction(webView, controller, onSuccess, headers, url, null) as suspend CoroutineScope.() -> Unit
