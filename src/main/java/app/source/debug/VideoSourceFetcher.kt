/*
 * Fetches the category list through VideoFetcher using the source and inputContent currently held
 * in model.state.
 */
package app.source.debug

import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import app.dlna.VideoFetcher

class VideoSourceFetcher(private val model: SourceDebugViewModel) {
    suspend fun fetch() = VideoFetcher.fetchCategoryList(model.state.value.source, model.state.value.inputContent)
}
