package app.dlna

import app.http.HttpUtils
import org.json.JSONObject

suspend fun fetchLatestRelease(): JSONObject {
    val client = HttpUtils.getClient()
    val text = HttpUtils.fetchText(client, LatestReleaseRequest)
    return JSONObject(text)
}
