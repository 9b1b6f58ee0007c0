/*
 * Sends a debugged video's detail fields as localized lines to the view model's message channel,
 * then hands parsing of its play lines to launchWithTimeout with a 15000 ms limit. The parse uses
 * the source currently held in the model's state and the video's stored play-page HTML. The parsed
 * lines, an error or a timeout each go to their own reporter.
 */
package app.dlna

import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.Video
import app.http.launchWithTimeout
import app.source.debug.AnalyzeTimeoutReporter
import app.source.debug.ErrorMessageReporter
import app.source.debug.PlayLineDebugLogger
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import kotlinx.coroutines.CoroutineScope
import com.android.ienjoy.app.IEnjoyApp

class DebugResultReporter(
    private val model: SourceDebugViewModel,
) {
    /**
     * Messages are sent in the written order, from the completion notice to the intro, before the
     * play-line parse starts.
     */
    suspend fun reportVideo(scope: CoroutineScope, video: Video) {
        val context = IEnjoyApp.instance
        val messages = model.messageChannel
        messages.send(context.getString(R.string.complete_detail_debug))
        messages.send(context.getString(R.string.debug_result_image, video.image))
        messages.send(context.getString(R.string.debug_result_name, video.name))
        // Blank status, director and starring fall back to the empty-content text, while a blank
        // intro uses intro_empty instead.
        messages.send(context.getString(R.string.debug_result_status, video.status.ifBlank { context.getString(R.string.empty_content) }))
        messages.send(context.getString(R.string.debug_result_director, video.director.ifBlank { context.getString(R.string.empty_content) }))
        messages.send(context.getString(R.string.debug_result_starring, video.starring.ifBlank { context.getString(R.string.empty_content) }))
        messages.send(context.getString(R.string.debug_result_intro, video.intro.ifBlank { context.getString(R.string.intro_empty) }))
        // The play lines are parsed from the same video, with the source being debugged.
        launchWithTimeout(
            scope,
            { VideoFetcher.loadPlayLines(model.state.value.source, video, video.playPageHtml) },
            onSuccess = { PlayLineDebugLogger(model).log(it) },
            onError = { ErrorMessageReporter(model).reportError(it) },
            onTimeout = { AnalyzeTimeoutReporter(model).report() },
            timeoutMillis = 15000L,
        )
    }
}
