package app.ui.source

import android.content.Context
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
import app.theme.AppTheme
import app.ui.dashboard.ScreenContentLambda
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.currentComposer

class SourceMenuContent(
    private val viewModel: SourceViewModel,
    private val sourcesState: State<SourceState>,
    private val context: Context,
    private val source: CoroutineScope,
    private val onRefresh: () -> Unit,
    private val exportLauncher: ManagedActivityResultLauncher<*, *>,
    private val importLauncher: ManagedActivityResultLauncher<*, *>,
    private val groupsState: State<SourceState>,
    private val pickerLauncher: ManagedActivityResultLauncher<*, *>,
) {

    /**
     * Each recomposition builds new handler instances, which differ from the previous ones.
     */
    @Composable
    operator fun invoke() {
        Box {
            // Indexes 0 and 1 form a pair: click sets groupExpandedState to true, and dismiss sets
            // it back to false.
            IconButton(
                onClick = SourceActionHandler(viewModel, 0),
                modifier = Modifier
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_refresh),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
            DropdownMenu(
                expanded = sourcesState.value.groupExpandedState,
                onDismissRequest = SourceActionHandler(viewModel, 1),
                modifier = Modifier.background(AppTheme.getColors(currentComposer).主容器背景)
            ) {
                ScreenContentLambda(sourcesState, viewModel, context, 3).invoke()
            }
        }
        Box {
            // Indexes 3 and 4 do the same for expandedState, which the file picker and
            // delayedRefresh also reset to false.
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
            DropdownMenu(
                expanded = sourcesState.value.expandedState,
                onDismissRequest = SourceActionHandler(viewModel, 4),
                modifier = Modifier.background(AppTheme.getColors(currentComposer).主容器背景)
            ) {
                // The launchers and groupsState are only passed through; this class never uses
                // them itself.
                DropdownMenuContent(source, viewModel, onRefresh, exportLauncher, importLauncher, groupsState, pickerLauncher).invoke()
            }
        }
    }
}
