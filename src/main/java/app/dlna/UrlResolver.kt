/*
 * Decides whether a requested URL is a playable video and returns the URL to play, or null.
 * resolveVideoUrl tries cheap string checks first: allow-listed media URLs, then m3u8 and mp4
 * patterns, where pickVideoUrl can pull a nested http link out of the query. Only when these fail
 * does probeContentType send a HEAD request and judge the Content-Type with isMediaContentType.
 * The three lists are shared mutable state on the object and steer both steps. Network and parsing
 * errors end as null.
 */
package app.dlna

import android.net.Uri
import android.util.Patterns
import android.webkit.MimeTypeMap
import app.http.HttpUtils
import java.util.Locale

internal object UrlResolver {
    /**
     * These entries are compared with the lowercased Content-Type, so only lowercase entries can
     * match. While the list is empty, no type is accepted through it.
     */
    var allowedContentTypes = emptyList<String>()
    var passUrls = emptyList<String>()
    var blockedUrls = emptyList<String>()

    val videoExtensions = listOf(".m3u8", ".mp4")

    fun Uri.matchesMediaUri(buttonName: String?) : Boolean{
        val allParams = queryParameterNames.associateWith { getQueryParameter(it) }
        val suffix = allParams.map { (key, value) -> "$key=$value" }.joinToString("&")
        // The host is left out, so only the path and query count. For example, path /a/b with
        // query u=x.mp4 gives /a/b?u=x.mp4, which matches .mp4. The query values used are the
        // decoded ones.
        val result = listOf(path, suffix).joinToString("?")
        if (buttonName != null) return result.contains(buttonName)
        return videoExtensions.any { result.contains(it) }
    }

    fun String.matchesMediaUrl(buttonName: String?) : Boolean{
        val uri = Uri.parse(this)
        return uri.matchesMediaUri(buttonName)
    }

    fun pickVideoUrl(url: String): String? {
        val uri = Uri.parse(url)
        val allParams = uri.queryParameterNames
        for (extension in videoExtensions) {
            if (url.endsWith(extension, true)) {
                if (allParams.isNotEmpty()) {
                    allParams.last().let { uri.getQueryParameter(it) }?.let {
                        if (Patterns.WEB_URL.matcher(it).matches() &&
                            (it.startsWith("http", true) || it.startsWith("https", true))
                        ) return it
                    }
                }
                return url
            }
        }
        if (uri.matchesMediaUri(null)) {
            val fallbackExtension =
                MimeTypeMap.getFileExtensionFromUrl(url).lowercase(Locale.ROOT)
            if (fallbackExtension == "m3u8" || fallbackExtension == "mp4") return url
            // Look for an embedded http(s) link in the query that points to a video
            allParams.forEach { name ->
                uri.getQueryParameter(name)?.let { param ->
                    if (Patterns.WEB_URL.matcher(param).matches() &&
                        (param.startsWith("http", true) || param.startsWith("https", true))
                    ) {
                        // The first parameter that passes is returned, so later candidates are
                        // never looked at.
                        if (videoExtensions.any { param.contains(it) }) return param
                    }
                }
            }
            return null
        }
        return null
    }

    suspend fun resolveRedirect(url: String, headers: Map<String, String>): String? =
        runCatching {
            HttpUtils.fetchTextOnIo(HttpUtils.client, GetRequestConfigurer(url, headers)).use {
                // This is the URL of the request the response belongs to, so a redirect target
                // shows up here when the client follows redirects.
                val requestUrl = it.request.url.toString()
                if (requestUrl.isNotEmpty()) requestUrl else null
            }
        }.getOrNull()

    fun isMediaContentType(contentType: String, url: String): Boolean {
        if (allowedContentTypes.contains(contentType.lowercase(Locale.ROOT))) return true
        if (contentType.contains("application/octet-stream")) {
            val extension =
                MimeTypeMap.getFileExtensionFromUrl(url).lowercase(Locale.ROOT)
            if (extension == "mp4" || url.matchesMediaUrl(".m3u8")) return true
        }
        if (contentType.contains("text/html") &&
            url.replace(Regex("\\?.*"), "").matchesMediaUrl(".m3u8")
        ) return true
        if (contentType.contains("application/xml") && url.matchesMediaUrl(null)) return true
        // Servers that disguise video streams behind misleading content types
        return (contentType.contains("image") && contentType.contains("fuck")) ||
                (contentType.contains("image") && url.matchesMediaUrl(".m3u8")) ||
                (contentType.isEmpty() && url.matchesMediaUrl(".mp4")) ||
                contentType == "image/fuck/you" ||
                (url.contains("renrenmi") && url.endsWith(".m3u8", true))
    }

    suspend fun resolveVideoUrl(url: String, headers: Map<String, String>): String? =
        runCatching {
            // All three conditions must hold, so an empty passUrls means this branch is never
            // taken. blockedUrls is matched only against the part before the query.
            if (
                url.matchesMediaUrl(null) &&
                passUrls.any { url.contains(it) } &&
                blockedUrls.none { url.substringBefore("?").contains(it) }
            ) {
                if (url.contains(".mp4?vkey")) return@runCatching resolveRedirect(url, headers)
                // A null here ends the check without a HEAD probe.
                return@runCatching pickVideoUrl(url)
            }
            if (url.matchesMediaUrl(".m3u8")) {
                // If no URL is picked, the checks go on, so such a URL can still reach the probe.
                pickVideoUrl(url)?.let { return@runCatching it }
            }
            if (url.matchesMediaUrl(".mp4")) return@runCatching url
            probeContentType(url, headers)
        }.getOrNull()

    /**
     * The sniffer's check for one requested resource: the video URL it stands for, or null.
     */
    suspend fun likeMatch(url: String, headers: Map<String, String>): String? = resolveVideoUrl(url, headers)

    suspend fun probeContentType(url: String, headers: Map<String, String>): String? =
        runCatching {
            HttpUtils.fetchTextOnIo(
                HttpUtils.client,
                HeadRequestConfigurer(url, headers)
            ).use {
                // A missing Content-Type header gives null. An accepted type returns the original
                // URL, not a redirect target.
                it.header(
                    "Content-Type"
                )?.takeIf { ct -> isMediaContentType(ct, url) }?.let { url }
            }
        }.getOrNull()
}
