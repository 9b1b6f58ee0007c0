package app.dlna

import okhttp3.Request

const val LATEST_RELEASE_ENDPOINT = "https://api.github.com/repos/example-owner/example-app/releases/latest"

val LatestReleaseRequest: Request.Builder.() -> Unit = {
    url(LATEST_RELEASE_ENDPOINT)
}
