/*
 * Posts the search-debug start message to the message channel, formatted with the input content
 * read from state at call time.
 */
package app.source.debug

import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import com.android.ienjoy.app.IEnjoyApp

internal suspend fun startSearchDebug(viewModel: SourceDebugViewModel) {

    viewModel.messageChannel.send(
        IEnjoyApp.instance.getString(
            R.string.start_search_debug,
            viewModel.state.value.inputContent
        )
    )

}
