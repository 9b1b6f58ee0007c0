package app.dlna

import okhttp3.Request

const val LATEST_RELEASE_ENDPOINT = "https://api.github.com/repos/example-owner/example-app/releases/latest"

/**
 * The system property "ienjoy.release.url", read at request time, points the check at another
 * release server; without it the endpoint above is used.
 */
val LatestReleaseRequest: Request.Builder.() -> Unit = {
    url(System.getProperty("ienjoy.release.url", LATEST_RELEASE_ENDPOINT))
}
