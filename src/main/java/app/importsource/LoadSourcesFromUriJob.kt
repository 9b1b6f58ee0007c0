/*
 * Reads a JSON list of video sources, either from a URL carried in an ienjoy link or from a
 * content URI, and passes the parsed list to onSourcesLoaded, or null when the scheme is unknown
 * or fetching or parsing fails.
 */
package app.importsource

import android.content.Context
import android.net.Uri
import com.android.ienjoy.app.data.entities.VideoSource
import app.http.HttpUtils
import app.toast.ContextUtils
import app.toast.GsonHolder
import com.android.ienjoy.app.ui.intent.ImportSourceViewModel
import com.google.gson.reflect.TypeToken
import okhttp3.CacheControl

internal suspend fun ImportSourceViewModel.loadSourcesFromUri(context: Context, uri: Uri) {
    val sources: List<VideoSource>? = when (uri.scheme) {
        "ienjoy" -> {
            // A link without a url query parameter stops here and reports null.
            val url = uri.getQueryParameter("url") ?: return onSourcesLoaded(null)
            // The fetch skips the cache, and a thrown error becomes null, so a failed download and
            // bad JSON both end as null.
            runCatching { HttpUtils.fetchTextWith(HttpUtils.getClient(), CacheControl.FORCE_NETWORK) { url(url) } }
                .getOrNull()
                ?.let { text -> runCatching {
                    GsonHolder.getGson().fromJson<List<VideoSource>>(text, object : TypeToken<List<VideoSource>>() {}.type)
                }.getOrNull() }
        }
        "content" -> ContextUtils.readUriText(context, uri)
            .let { text -> runCatching {
                GsonHolder.getGson().fromJson<List<VideoSource>>(text, object : TypeToken<List<VideoSource>>() {}.type)
            }.getOrNull() }
        else -> null
    }
    onSourcesLoaded(sources)
}
