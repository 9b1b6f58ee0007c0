package com.android.ienjoy.app.util

import app.toast.GsonHolder
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.VideoSource
import com.google.gson.reflect.TypeToken
import fi.iki.elonen.NanoHTTPD
import java.net.InetAddress

/**
 * The app's web service, for managing the video sources from a browser: every request is answered
 * with the source list as JSON; a POST first saves the JSON list of sources it carries (the form
 * the source export and the backup write). Other hosts on the network may read the list, but only
 * this device may change it: their POSTs are refused with 403.
 */
class WebServer(port: Int) : NanoHTTPD(port) {
    /** Stops the service; the name its holders call. */
    fun release() = stop()

    override fun serve(session: IHTTPSession): Response {
        if (session.method == Method.POST) {
            if (!InetAddress.getByName(session.remoteIpAddress).isLoopbackAddress) {
                return newFixedLengthResponse(Response.Status.FORBIDDEN, MIME_PLAINTEXT, "Forbidden")
            }
            val body = HashMap<String, String>()
            session.parseBody(body)
            val sources: List<VideoSource> = GsonHolder.getGson()
                .fromJson(body["postData"], object : TypeToken<List<VideoSource>>() {}.type)
            appDb.sourceDao.insertSync(*sources.toTypedArray())
        }
        return newFixedLengthResponse(
            Response.Status.OK, "application/json", GsonHolder.getGson().toJson(appDb.sourceDao.getAll())
        )
    }
}
