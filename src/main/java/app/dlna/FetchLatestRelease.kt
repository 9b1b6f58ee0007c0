package app.dlna

import app.http.HttpUtils
import org.json.JSONArray
import org.json.JSONObject

suspend fun fetchLatestRelease(): JSONObject {
    val client = HttpUtils.getClient()
    val text = HttpUtils.fetchText(client, LatestReleaseRequest)
    return JSONObject(text)
}

/**
 * The string at a dotted path such as "assets[0].browser_download_url"; null when a step is
 * missing or the value there is not a string.
 */
fun JSONObject.getStringOrNull(path: String): String? {
    var value: Any? = this
    for (part in path.split(".")) {
        value = (value as? JSONObject)?.opt(part.substringBefore("["))
        if (part.endsWith("]")) {
            value = (value as? JSONArray)?.opt(part.substringAfter("[").removeSuffix("]").toInt())
        }
    }
    return value as? String
}
