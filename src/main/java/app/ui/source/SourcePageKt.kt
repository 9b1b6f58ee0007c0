/*
 * Draws the video-source screen from SourceViewModel.uiStateFlow. The page column gets the state,
 * the view model, the navigation callbacks and four activity-result launchers. Each dialog or
 * sheet below it follows one SourceUiState flag. User input goes back through handler objects
 * built from sourceViewModel and a number that picks their kind. StateText centres a string
 * resource in a box.
 */
@file:JvmName("SourcePageKt")

package app.ui.source

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.android.ienjoy.app.R
import app.components.AppColumn
import app.components.BottomSheetDialog
import app.components.DeferredActionLambda
import app.components.UiActions
import app.components.inputDialog
import app.components.popupDialogWithText
import com.android.ienjoy.app.theme.AppTheme
import app.ui.detail.PageSectionLambda
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.ui.qrscan.QRCodeResult
import com.android.ienjoy.app.ui.source.SourceViewModel

@Composable
fun SourceScreen(
    onNavigateUp: () -> Unit,
    onNavigateToSourceCompile: () -> Unit,
    onNavigateToEncodedString: (String) -> Unit,
    // No view model was passed: take the one of the current ViewModelStoreOwner
    sourceViewModel: SourceViewModel = viewModel(),
) {
    // Collection follows the lifecycle: while the screen is below STARTED the flow is not
    // collected, and value keeps the last state.
    val collectAsStateWithLifecycle = sourceViewModel.uiStateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The derived state is rebuilt only when sourceList, groupName or searchSourceName
    // differs from the last composition. Changes to other SourceUiState fields keep the
    // remembered instance.
    @Suppress("UNCHECKED_CAST")
    val state: State<List<VideoSource>> = remember(
        collectAsStateWithLifecycle.value.sourceList,
        collectAsStateWithLifecycle.value.groupName,
        collectAsStateWithLifecycle.value.searchSourceName
    ) {
        // The result of DeferredActionLambda kind 25 is cast unchecked to List<VideoSource>; the
        // column content and the delete confirmation both read this one state object.
        derivedStateOf { DeferredActionLambda(25, context, collectAsStateWithLifecycle)() as List<VideoSource> }
    }
    // This is null where no software keyboard controller is available; it goes to both URL-style
    // dialogs and to the check-key confirmation.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // This scope is bound to this composition, so its coroutines are cancelled when SourceScreen
    // leaves; only the column content uses it.
    val coroutineScope = rememberCoroutineScope()
    // OpenDocument picks a single file; UriImportHandler kind 0 gets the chosen Uri, or null if
    // the picker is cancelled.
    val rememberLauncherForActivityResult = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), UriImportHandler(context, sourceViewModel, context, 0))
    // This and the next launcher both pick a directory tree; only their UriImportHandler kinds, 1
    // and 2, tell them apart.
    val rememberLauncherForActivityResult2 = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree(), UriImportHandler(context, sourceViewModel, context, 1))
    val rememberLauncherForActivityResult3 = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree(), UriImportHandler(context, sourceViewModel, context, 2))
    // The scanner's result goes to SourceStringHandler kind 7.
    val rememberLauncherForActivityResult4 = rememberLauncherForActivityResult(QRCodeResult(), SourceStringHandler(sourceViewModel, 7))
    AppColumn {
        // The column content gets all four launchers, so the pickers and the scanner start from
        // inside it.
        AppColumnLambda(onNavigateUp, collectAsStateWithLifecycle, sourceViewModel, context, coroutineScope, onNavigateToSourceCompile, rememberLauncherForActivityResult, rememberLauncherForActivityResult4, state, rememberLauncherForActivityResult2, onNavigateToEncodedString, softwareKeyboardController, rememberLauncherForActivityResult3)(this)
    }
    // Each dialog is composed only while its SourceUiState flag is set.
    if (collectAsStateWithLifecycle.value.openDialog) {
        val errorMsg = collectAsStateWithLifecycle.value.errorMsg
        // errorMsg is a string resource id or null, and null shows no error text.
        val stringResource = errorMsg?.let { stringResource(it) }
        // In the network import dialog, the text is networkSourceUrl, edits go to
        // SourceStringHandler kind 5, dismissal to SourceActionHandler kind 11 and confirmation to
        // UrlInputLambda kind 1.
        inputDialog(SourceActionHandler(sourceViewModel, 11), R.string.net_import_source, collectAsStateWithLifecycle.value.networkSourceUrl, R.string.net_import_source_placeholder, SourceStringHandler(sourceViewModel, 5), KeyboardOptions.Default, null, stringResource, UrlInputLambda(softwareKeyboardController, sourceViewModel, collectAsStateWithLifecycle, 1))
    }
    // Unlike the if-guarded dialogs, this sheet is always composed, and importSourceDialog only
    // sets isOpen.
    BottomSheetDialog(
        isOpen = collectAsStateWithLifecycle.value.importSourceDialog,
        onDismissRequest = SourceActionHandler(sourceViewModel, 12),
        title = stringResource(R.string.import_source_list),
    ) {
        ImportSheetLambda(collectAsStateWithLifecycle, sourceViewModel)(this)
    }
    if (collectAsStateWithLifecycle.value.deleteDialog) {
        // UiActions is given the derived source list as well as the collected state.
        popupDialogWithText(SourceActionHandler(sourceViewModel, 13), stringResource(R.string.delete_tips), true, R.string.confirm_btn, UiActions(sourceViewModel, state, collectAsStateWithLifecycle))
    }
    // The group-management sheet is capped at 60% of the available height.
    BottomSheetDialog(
        modifier = Modifier.fillMaxHeight(0.6f),
        isOpen = collectAsStateWithLifecycle.value.groupManageState,
        onDismissRequest = SourceActionHandler(sourceViewModel, 8),
        title = stringResource(R.string.source_group_manage),
    ) {
        PageSectionLambda(4, collectAsStateWithLifecycle, sourceViewModel).Content()
    }
    if (collectAsStateWithLifecycle.value.editGroupDialog) {
        // The edit-group dialog shows groupStr with no supporting or error text and confirms
        // through UrlInputLambda kind 0.
        inputDialog(SourceActionHandler(sourceViewModel, 9), R.string.source_group_edit, collectAsStateWithLifecycle.value.groupStr, R.string.source_group_edit_placeholder, SourceStringHandler(sourceViewModel, 3), KeyboardOptions.Default, null, null, UrlInputLambda(softwareKeyboardController, sourceViewModel, collectAsStateWithLifecycle, 0))
    }
    if (collectAsStateWithLifecycle.value.checkKeyDialog) {
        val checkKey = collectAsStateWithLifecycle.value.checkKey
        val keywordMsg = stringResource(R.string.keyword_msg)
        val checkKeyErrorMsg = collectAsStateWithLifecycle.value.checkKeyErrorMsg
        val checkKeyError = checkKeyErrorMsg?.let { stringResource(it) }
        // Only this dialog has supporting text (keyword_msg); each confirm builds a fresh
        // DeferredActionLambda kind 23 and runs it.
        inputDialog(SourceActionHandler(sourceViewModel, 10), R.string.source_selected_check, checkKey, R.string.keyword, SourceStringHandler(sourceViewModel, 4), KeyboardOptions.Default, keywordMsg, checkKeyError, { DeferredActionLambda(23, softwareKeyboardController, sourceViewModel).runAction() })
    }
}

@Composable
fun StateText(boxScope: BoxScope, i: Int) {
    // Modifier.align is a BoxScope member, so with(boxScope) brings it into scope; the text is
    // centred in that box in the theme's textColor.
    Text(stringResource(i), with(boxScope) { Modifier.align(Alignment.Center) }, AppTheme.colors.textColor)
}
