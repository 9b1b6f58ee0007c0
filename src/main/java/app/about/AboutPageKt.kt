/*
 * Shows the About page and, while the view model's state asks for it, a new-version dialog on top
 * of it. The view model's state is collected once, then passed both to the page content inside
 * AppColumn and to the dialog's update action. The dialog takes its title from the version name
 * and its message from the update description. Dismissing the dialog goes to a view-model action,
 * and the update button goes to a state action. AboutPageText draws a resource string in a fixed
 * blue at 12 sp.
 */
@file:JvmName("AboutPageKt")

package app.about

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.AppColumn
import app.components.showDialog
import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.about.AboutViewModel

/**
 * The four callbacks come first and the view model last; when no view model is passed, one is
 * obtained from the current ViewModelStoreOwner.
 */
@Composable
fun AboutScreen(
    onNavigateUp: () -> Unit,
    onNavigateToDisclaimers: () -> Unit,
    onNavigateToFeedback: () -> Unit,
    onNavigateToOpenSourceLicense: () -> Unit,
    aboutViewModel: AboutViewModel = viewModel(),
) {
    // Collection follows the lifecycle, so updates pause while the screen is not started; the
    // State holder itself is passed on so readers always see the latest value.
    val uiState = aboutViewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    AppColumn {
        // AboutScreenContent builds a ColumnScope content function, which is called at once with
        // AppColumn's scope.
        AboutScreenContent(
            onNavigateUp, onNavigateToDisclaimers, onNavigateToFeedback,
            aboutViewModel, uiState, context, onNavigateToOpenSourceLicense
        )(this)
    }
    // The dialog stays in composition only while openNewVersionTips is true, so clearing that flag
    // removes it.
    if (uiState.value.openNewVersionTips) {
        val title = stringResource(R.string.find_new_version, uiState.value.versionInfo.versionName)
        val updateDescription = uiState.value.versionInfo.updateDescription
        val updateText = stringResource(R.string.update_btn)
        val closeText = stringResource(R.string.close_btn)
        val viewModelAction = AboutViewModelAction(aboutViewModel, 1)
        // Keyed on the State holder, the lambda is rebuilt only when a different holder arrives,
        // not on every recomposition.
        val stateAction = remember(uiState) { StateQueryLambda(uiState, 0) }
        // The Close button runs an empty action; showDialog then calls onDismiss, so closing still
        // reaches viewModelAction.
        showDialog(
            onDismiss = viewModelAction,
            title = title,
            message = updateDescription,
            onPositiveButtonClick = { stateAction() },
            positiveButtonText = updateText,
            onNeutralButtonClick = {},
            neutralButtonText = closeText
        )
    }
}

/**
 * Draws a string resource at 12 sp in opaque ARGB color 0xFF2962FF; modifier is optional.
 */
@Composable
fun AboutPageText(textRes: Int, modifier: Modifier = Modifier) {
    Text(
        stringResource(textRes),
        modifier,
        color = Color(0xFF2962FF),
        fontSize = 12.sp
    )
}
