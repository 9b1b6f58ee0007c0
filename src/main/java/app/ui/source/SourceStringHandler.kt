/*
 * Value callback that forwards text or a boolean from UI inputs to the view model, with caseIndex
 * choosing the action. invoke casts the untyped value first: indices 0 to 5 need a non-null String
 * and throw on anything else, 6 needs a Boolean, and any other index accepts a nullable String and
 * drops null. handleString then maps the index to an action, and every index outside 0 to 5 that
 * reaches it imports sources from the URL.
 */
package app.ui.source

import com.android.ienjoy.app.ui.source.SourceViewModel

class SourceStringHandler(
    private val viewModel: SourceViewModel,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> handleString(value as String)
            1 -> handleString(value as String)
            2 -> handleString(value as String)
            3 -> handleString(value as String)
            4 -> handleString(value as String)
            5 -> handleString(value as String)
            6 -> {
                val checked = value as Boolean
                // Index 6 never calls handleString, so handleString needs no branch for it.
                viewModel.handleAction(WaitImportSelectedAll(checked))
            }
            else -> {
                // A null URL is ignored
                val url = value as String?
                if (url != null) {
                    handleString(url)
                }
            }
        }
    }

    private fun handleString(value: String) {
        when (caseIndex) {
            0 -> viewModel.handleAction(SearchSourceTextChange(value))
            1 -> viewModel.handleAction(SetOldGroup(value))
            2 -> viewModel.handleAction(DeleteSourceGroup(value))
            3 -> viewModel.handleAction(SetGroupStr(value))
            4 -> viewModel.handleAction(ChangeCheckKey(value))
            5 -> viewModel.handleAction(SetNetworkSourceUrl(value))
            else -> viewModel.handleAction(ImportSourcesFromUrl(value))
        }
    }
}
