/*
 * Loads the url held in urlRef in the web fetcher's WebView by launching LoadUrlAction in the
 * fetcher's scope with the source's headers.
 */
package app.ui.detail

import com.android.ienjoy.app.data.entities.VideoSource
import app.http.LoadUrlAction
import com.android.ienjoy.app.ui.detail.DetailEventHandler
import com.android.ienjoy.app.ui.detail.DetailViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal suspend fun loadUrlInWebView(
    model: DetailViewModel,
    urlRef: Ref.ObjectRef<String>,
    source: VideoSource,
): Unit = with(model) {
    val webFetcher = model.webFetcher.value
    val url = urlRef.element
    val header = source.parseHeader()
    val eventHandler = DetailEventHandler(2, model)

    // Without a WebView nothing loads. The user agent comes from the source's header if it has
    // one, or else a fixed desktop browser string.
    webFetcher.webView?.let { view ->
        view.settings.userAgentString = header?.get("User-Agent")
            ?: "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/118.0.0.0 Safari/537.36"
        // launch returns at once, so this call does not wait for the page to load.
        webFetcher.scope.launch(block = LoadUrlAction(view, webFetcher, eventHandler, header, url))
    }
}
