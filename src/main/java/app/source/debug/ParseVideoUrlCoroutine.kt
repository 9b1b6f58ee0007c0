/*
 * Calls VideoFetcher.fetchSearchPage with the current source, the input content and page 1, and
 * returns its result.
 */
package app.source.debug

import app.dlna.VideoFetcher
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel

internal suspend fun parseVideoUrl(viewModel: SourceDebugViewModel) =
    VideoFetcher.fetchSearchPage(
        viewModel.state.value.source,
        viewModel.state.value.inputContent,
        1,
    )
