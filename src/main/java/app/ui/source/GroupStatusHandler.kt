/*
 * Click callback that switches the source list to a group filter whose name comes from a string
 * resource chosen by caseIndex: 0 gives the enabled group, 1 the disabled group and any other
 * index the no-group entry. invoke sends every index through perform, where the mapping lives.
 */
package app.ui.source

import com.android.ienjoy.app.ui.source.SourceViewModel
import android.content.Context
import com.android.ienjoy.app.R

class GroupStatusHandler(
    private val viewModel: SourceViewModel,
    private val context: Context,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> perform()
            1 -> perform()
            else -> perform()
        }
    }

    private fun perform() {
        when (caseIndex) {
            // The label is resolved through the context on each click, so ChangeGroup receives
            // localized text rather than a resource id.
            0 -> viewModel.handleAction(
                ChangeGroup(
                    context.getString(R.string.source_group_enabled)
                )
            )
            1 -> viewModel.handleAction(
                ChangeGroup(
                    context.getString(R.string.source_group_disabled)
                )
            )
            else -> viewModel.handleAction(
                ChangeGroup(
                    context.getString(R.string.source_group_none)
                )
            )
        }
    }
}
