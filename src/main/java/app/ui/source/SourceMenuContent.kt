/*
 * Composable toolbar content with two icon buttons, each paired with its own DropdownMenu inside a
 * Box. Neither menu keeps local visibility state: a button click sends an action that sets an
 * expanded flag, the menu reads that flag from sourcesState, and a dismiss sends the reverse
 * action. The filter menu's body is delegated to ScreenContentLambda, and the main menu's body to
 * DropdownMenuContent, which receives the coroutine scope, the refresh callback and the three
 * launchers.
 */
package app.ui.source

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.theme.AppTheme
import app.ui.dashboard.ScreenContentLambda
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Only forwards the launchers and the scope; each launcher is created by the caller and passed in.
 */
class SourceMenuContent(
    private val viewModel: SourceViewModel,
    private val sourcesState: State<SourceUiState>,
    private val context: Context,
    private val source: CoroutineScope,
    private val onRefresh: () -> Unit,
    private val exportLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val importLauncher: ManagedActivityResultLauncher<Unit, String?>,
    private val groupsState: State<List<VideoSource>>,
    private val pickerLauncher: ManagedActivityResultLauncher<Uri?, Uri?>,
) {

    @Composable
    operator fun invoke() {
        // Putting the button and its menu in one Box makes the menu anchor to that button.
        Box {
            // Index 0 sends ChangeGroupExpandedState(true) and index 1 sends it with false,
            // matching the groupExpandedState read below.
            IconButton(
                onClick = SourceActionHandler(viewModel, 0),
                modifier = Modifier
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_filter_alt),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
            DropdownMenu(
                expanded = sourcesState.value.groupExpandedState,
                onDismissRequest = SourceActionHandler(viewModel, 1),
                modifier = Modifier.background(AppTheme.colors.primaryContainer)
            ) {
                // ScreenContentLambda is built with index 3 and invoked as the menu body.
                with(ScreenContentLambda(sourcesState, viewModel, context, 3)) { invoke() }
            }
        }
        Box {
            IconButton(
                onClick = SourceActionHandler(viewModel, 3),
                modifier = Modifier
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_menu),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
            // This menu reads expandedState, which indices 3 and 4 set, so it opens and closes
            // independently of the filter menu.
            DropdownMenu(
                expanded = sourcesState.value.expandedState,
                onDismissRequest = SourceActionHandler(viewModel, 4),
                modifier = Modifier.background(AppTheme.colors.primaryContainer)
            ) {
                // The first argument is the CoroutineScope field named source, not a VideoSource.
                with(DropdownMenuContent(source, viewModel, onRefresh, exportLauncher, importLauncher, groupsState, pickerLauncher)) { invoke() }
            }
        }
    }
}
