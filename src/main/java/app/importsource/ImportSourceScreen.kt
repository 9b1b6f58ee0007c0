/*
 * Hosts the import-source screen for one Uri. It gets an ImportSourceViewModel, starts reading
 * sources from the Uri, and renders the view model's state. A top bar closes the hosting activity
 * or opens help. Below the top bar, the screen shows either a success result or the source list
 * with a selection toolbar. User actions reach the view model through onAction and through the
 * lambdas handed to the list and toolbar, and the resulting state flows back to drive each branch.
 */
package app.importsource

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.AppColumn
import app.components.BottomSheetDialog
import app.components.BottomToolBar
import app.components.CustomTopBar
import app.components.DeferredActionLambda
import app.components.LazyItemContent
import app.components.ScreenContentBox
import app.filesystem.DispatchingLambda
import app.player.ui.ListIndexLambda
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.intent.ImportSourceActivity
import com.android.ienjoy.app.ui.intent.ImportSourceViewModel
import kotlinx.coroutines.CoroutineScope

class ImportSourceScreen(
    private val uri: Uri,
    private val importSourceActivity: ImportSourceActivity
) {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        val owner = LocalViewModelStoreOwner.current
        // Fails fast with an IllegalStateException when the composition has no
        // ViewModelStoreOwner, since the view model lookup below needs one.
        check(owner != null) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Looks up the view model in that owner's store with no key or custom factory, so
        // recompositions get the same instance; creation extras come from the owner's defaults
        // when it offers them, else empty ones.
        val vm = viewModel(
            ImportSourceViewModel::class.java,
            owner,
            null,
            null,
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        )
        // The State holder is kept as well as the delegated value, because the list items and the
        // deferred toolbar action take the holder itself.
        val uiStateHolder = vm.state.collectAsStateWithLifecycle()
        val uiState by uiStateHolder
        // Keyed on the Uri, the read starts on first composition, restarts only when the Uri
        // changes, and is cancelled when the screen leaves composition.
        LaunchedEffect(uri) {
            @Suppress("UNCHECKED_CAST")
            (app.importsource.ImportSourceFromUri(context, uri, vm, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        AppColumn {
            val title = stringResource(R.string.import_source_list)
            CustomTopBar(
                title,
                true,
                remember(importSourceActivity) { { importSourceActivity.finish() } }
            ) {
                IconButton(
                    onClick = { vm.onAction(ChangeHelpDialogState(true)) },
                    content = ImportHelpIconLambda
                )
            }
            // Once the import succeeds, the result screen replaces both the list and the bottom
            // toolbar.
            if (uiState.importSuccessState) {
                val screenName = stringResource(R.string.import_source_result)
                SuccessStateScreen.SuccessState(Modifier.fillMaxSize(), screenName)
            } else {
                ScreenContentBox(
                    Modifier.fillMaxSize().weight(1f, false),
                    screenState = uiState.screenState,
                    loadingMessage = R.string.read_source_file,
                    emptyMessage = R.string.import_source_list_empty
                ) {
                    LazyColumn(Modifier.background(AppTheme.colors.backgroundColor())) {
                        items(
                            uiState.sourceList.size,
                            null,
                            ListIndexLambda(uiState.sourceList, 4)
                        ) { index -> LazyItemContent(5, vm, uiStateHolder, uiState.sourceList).invoke(this, index) }
                    }
                }
                // Everything counts as selected when the selected URLs and the source URLs match and the list isn't empty
                val containsAll: Boolean
                // The membership checks ignore counts and order: sources a, b with selection b, a
                // gives true, and selection a alone gives false. Two empty lists pass both checks
                // and still end false through isNotEmpty.
                if (uiState.selectedList.containsAll(uiState.sourceList.map( { it.sourceUrl }))) {
                    if (uiState.sourceList.map( { it.sourceUrl }).containsAll(uiState.selectedList)) {
                        containsAll = uiState.sourceList.isNotEmpty()
                    } else {
                        containsAll = false
                    }
                } else {
                    containsAll = false
                }
                BottomToolBar(
                    Modifier,
                    containsAll,
                    uiState.selectedList.size,
                    uiState.sourceList.size,
                    { DispatchingLambda(vm, 3)(it) },
                    null,
                    { DeferredActionLambda(14, vm, uiStateHolder)() },
                    R.string.import_btn
                )
            }
        }
        // The dialog sits outside the column, so help stays reachable in both the result and list
        // states.
        // Cancelable and full screen, as the other sheets: back, a drag down or a tap on the scrim
        // closes the help.
        BottomSheetDialog(
            Modifier,
            uiState.helpDialogState,
            true,
            true,
            { vm.onAction(ChangeHelpDialogState(false)) },
            stringResource(R.string.source_list_state_help),
            null,
            ImportHelpSheetLambda
        )
    }
}
