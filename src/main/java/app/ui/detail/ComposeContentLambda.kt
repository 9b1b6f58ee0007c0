package app.ui.detail

import android.net.Uri
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.components.DropDownMenuItemText
import app.components.SuccessState
import com.android.ienjoy.app.ui.detail.DetailViewModel
import app.theme.AppTheme2
import com.android.ienjoy.app.ui.intent.ImportSourceActivity
import app.importsource.ImportSourceScreen
import app.ui.source.SourceUiState

/**
 * Composable content selected by [kind]:
 * 0 - detail action button, 1 - import source screen, other - group menu item.
 */
@Suppress("UNCHECKED_CAST")
internal class ComposeContentLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) {
    /**
     * The arguments are passed swapped: state becomes first and title becomes second, matching
     * what kind 2 reads.
     */
    constructor(title: String, state: State<SourceUiState>) : this(2, state, title)

    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // The button is only shown once parsing is done
                if ((first as State<DetailUiState>).value.parseState == SuccessState.INSTANCE) {
                    // Action 3 of DetailActionLambda runs on click.
                    IconButton(
                        onClick = DetailActionLambda(second as DetailViewModel, 3),
                        content = { DetailIconLambda.refreshIcon() },
                    )
                }
            }
            1 -> {
                AppTheme2.ProvideTheme {
                    // ProvideTheme gives the import screen the app theme. Here first must be the
                    // Uri and second the activity.
                    ImportSourceScreen(first as Uri, second as ImportSourceActivity)()
                }
            }
            else -> {
                val title = second as String
                val value = (first as State<SourceUiState>).value
                // The item is shown as selected when its title equals the selected group.
                DropDownMenuItemText(
                    title,
                    value.groupName == title
                )
            }
        }
    }
}
