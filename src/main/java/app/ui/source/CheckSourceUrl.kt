/*
 * Sends one request to a source's URL with its headers and reports the outcome: success updates
 * the checking toast's status text, and failure goes through showResult.
 */
package app.ui.source

import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.VideoSource
import app.http.HttpUtils
import com.android.ienjoy.app.ui.source.SourceViewModel
import com.android.ienjoy.app.IEnjoyApp

internal suspend fun checkSourceUrl(
    source: VideoSource,
    sourceViewModel: SourceViewModel,
    checkingToastId: String,
) {
    val client = HttpUtils.getClient()
    // use closes the response once its status is checked, and the body is never read.
    HttpUtils.fetchTextOnIo(client, SourceRequestBuilder(source)).use { response ->
        if (response.isSuccessful) {
            val rsl = IEnjoyApp.instance.getString(
                R.string.check_url_valid_result,
                IEnjoyApp.instance.getString(R.string.check_result_success),
            )
            sourceViewModel.updateStatus(checkingToastId, rsl)
        } else {
            sourceViewModel.showResult(
                source, R.string.check_url_valid_result, R.string.check_result_fail
            )
        }
    }
}
