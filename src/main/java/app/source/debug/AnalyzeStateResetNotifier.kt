/*
 * Clears the loading flag through resetAnalyzeState, then sends the timeout string to the view
 * model's message channel.
 */
package app.source.debug

import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import com.android.ienjoy.app.IEnjoyApp

internal suspend fun analyzeStateReset(viewModel: SourceDebugViewModel) {
    resetAnalyzeState(viewModel)
    viewModel.messageChannel.send(IEnjoyApp.instance.getString(R.string.analyzeUrl_timeout))
}
