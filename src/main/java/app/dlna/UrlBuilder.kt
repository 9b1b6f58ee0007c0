package app.dlna

import com.android.ienjoy.app.data.model.ParamMapping
import com.android.ienjoy.app.data.model.UrlParam
import java.net.URL

private val placeholders = listOf("{{id}}", "{{area}}", "{{type}}", "{{year}}", "{{page}}")

/**
 * Fills each placeholder from urlParam: a year, type or area with id > 0 gives its id, otherwise
 * its name, and a missing one gives "". An alias, when present, takes the place of the id.
 */
fun buildUrl(urlParam: UrlParam, paramMapping: ParamMapping): String {
    var rawUrl = urlParam.url
    placeholders.forEach { holder ->
        val mapPair = when (holder) {
            "{{year}}" -> Pair(urlParam.year?.let { if (it.id > 0) it.id.toString() else it.name } ?: "", paramMapping.year)
            "{{type}}" -> Pair(urlParam.type?.let { if (it.id > 0) it.id.toString() else it.name } ?: "", paramMapping.type)
            "{{area}}" -> Pair(urlParam.area?.let { if (it.id > 0) it.id.toString() else it.name } ?: "", paramMapping.area)
            "{{page}}" -> Pair(urlParam.page.toString(), paramMapping.page)
            "{{id}}" -> Pair(urlParam.alias ?: urlParam.id.toString(), paramMapping.id)
            else -> null
        }
        mapPair?.let { pair ->
            rawUrl = rawUrl.replace(holder, pair.first.trim())
            // an empty value in a path url drops its whole "/name/" segment
            if (urlParam.url.contains(holder) && pair.first.isEmpty() && !rawUrl.contains("?")) {
                // String.replace removes every "/<mapping name>/" occurrence, not just the first.
                rawUrl = rawUrl.replace("/${pair.second}/", "")
            }
        }
    }
    // Query pairs whose value is empty are dropped after substitution, e.g. "a?x=1&y=" becomes
    // "a?x=1".
    rawUrl = rawUrl.removeNullOrEmptyKey()
    return getAbsoluteUrl(rawUrl, urlParam.baseUrl)
}

// 移除 null 或空值参数
private fun String.removeNullOrEmptyKey(): String {
    var urlR = this
    if (this.contains("?")) {
        // Only the text between the first and second "?" is kept as the query.
        val urls = split("?")
        val pairs = urls.getOrNull(1)?.split("&")
        // A pair with no "=" is dropped too, since it has no value part.
        val query = pairs?.filter { it.split("=").getOrNull(1)?.takeIf { v -> v.isNotEmpty() } != null }
            ?.joinToString(separator = "&") { it }
        if (query != null) {
            // If every pair is dropped, the result keeps a trailing "?" with an empty query.
            urlR = "${urls.first()}?$query"
        }
    }
    return urlR
}

/**
 * Resolves url against baseUrl; an absolute url is kept and an empty one gives baseUrl. When
 * baseUrl is no valid URL, the trimmed url is returned as it is.
 */
fun getAbsoluteUrl(url: String?, baseUrl: String): String {
    val relative = url?.trim() ?: ""
    return runCatching { URL(URL(baseUrl), relative).toString() }.getOrDefault(relative)
}
