/*
 * Two outcomes of a URL check: success goes on to a video search on the source, and failure shows
 * the check-failed result for it.
 */
package app.ui.source

import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.ui.source.SourceViewModel

internal suspend fun checkSourceUrlSuccess(
    sourceViewModel: SourceViewModel,
    source: VideoSource,
) {
    SourceViewModel.searchVideo(source, sourceViewModel)
}

internal suspend fun checkSourceUrlFailure(
    sourceViewModel: SourceViewModel,
    source: VideoSource,
) {
    sourceViewModel.showResult(
        source, R.string.check_url_valid_result, R.string.check_result_fail
    )
}
