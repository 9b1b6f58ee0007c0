package app.search

import com.android.ienjoy.app.data.entities.VideoSource

/**
 * Compares against the given source's URL: mode 0 takes a [VideoSource], any other mode takes the URL string itself.
 */
class SourceUrlMatcher(
    private val source: VideoSource,
    private val mode: Int,
) : (Any?) -> Boolean {
    /**
     * candidate must be non-null and match the mode's expected type, or the cast throws.
     */
    override fun invoke(candidate: Any?): Boolean = when (mode) {
        0 -> (candidate as VideoSource).sourceUrl == source.sourceUrl
        else -> (candidate as String) == source.sourceUrl
    }
}
