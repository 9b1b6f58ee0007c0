@file:JvmName("MinePageKt")

package app.mine

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.AppColumn
import app.components.DeferredActionLambda
import app.components.inputDialog
import app.components.popupDialogWithText
import app.components.showDialog
import app.filesystem.DispatchingLambda
import app.util.ActionHandler
import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.mine.MineViewModel

/**
 * The seven navigation callbacks come first and the view model last; when no view model is
 * passed, one is obtained from the current ViewModelStoreOwner.
 */
@Composable
fun MineScreen(
    navigationToSourceManager: () -> Unit,
    navigationToFavoriteScreen: () -> Unit,
    navigationToSettingScreen: () -> Unit,
    navigationToBackupScreen: () -> Unit,
    navigationToAboutScreen: () -> Unit,
    navigationToContributeScreen: () -> Unit,
    navigationToChangeTheme: () -> Unit,
    mineViewModel: MineViewModel = viewModel(),
) {
    // Lifecycle owner, minimum state and context stay at their defaults, so collection pauses
    // while the lifecycle is below STARTED.
    val state = mineViewModel.uiStateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // One scope survives recompositions; it is cancelled when this call leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // The derived state is rebuilt whenever cacheSize changes, not only on first composition.
    val backgroundTransparentState: State<String> = remember(state.value.cacheSize) {
        derivedStateOf { ActionHandler(context, 5)() as String }
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    AppColumn {
        MineColumnContent(
            navigationToSourceManager, navigationToFavoriteScreen, navigationToSettingScreen,
            navigationToBackupScreen, navigationToContributeScreen, navigationToAboutScreen, state,
            mineViewModel, context, coroutineScope, navigationToChangeTheme, backgroundTransparentState
        )
    }
    // Each conditional dialog sits in its own group, so showing or hiding it does not shift the
    // slots of later calls.
    if (state.value.webServicePortState) {
        // The number keyboard type is only a hint to the soft keyboard.
        inputDialog(
            { mineViewModel.onEvent(ChangeWebServicePortState(false)) },
            R.string.edit_web_service_port,
            state.value.webServicePort,
            R.string.edit_web_service_port_placeholder,
            { DispatchingLambda(mineViewModel, 5).handleText(it) },
            KeyboardOptions(keyboardType = KeyboardType.Number),
            null,
            null,
            { DeferredActionLambda(18, keyboardController, mineViewModel).runAction() }
        )
    }
    if (state.value.clearCacheDialog) {
        val clearCachingConfirmTips = stringResource(R.string.clear_caching_confirm_tips)
        popupDialogWithText(
            { mineViewModel.onEvent(ChangeClearCacheDialog(false)) },
            clearCachingConfirmTips,
            true,
            R.string.confirm_btn,
            { DeferredActionLambda(19, mineViewModel, context).runAction() }
        )
    }
    // This tip appears while keep-screen-on is active, until not-tip-again is set.
    if (state.value.keepScreenOnState && !state.value.isNotTipAgain) {
        val webServiceTip = stringResource(R.string.web_service_tip)
        val known = stringResource(R.string.known)
        val notTipAgain = stringResource(R.string.not_tip_again)
        showDialog(
            onDismiss = { mineViewModel.onEvent(ChangeKeepScreenOnState.INSTANCE) },
            message = webServiceTip,
            onPositiveButtonClick = { mineViewModel.onEvent(ChangeKeepScreenOnState.INSTANCE) },
            positiveButtonText = known,
            onNeutralButtonClick = { mineViewModel.onEvent(NotTipAgainClick.INSTANCE) },
            neutralButtonText = notTipAgain
        )
    }
}
