package app.about

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.R
import app.components.AppSpacer
import app.components.CustomTopBar
import app.components.selectTextItem
import app.settings.PreferenceKeysKt
import app.settings.PreferenceKeysKt.KeyOne
import com.android.ienjoy.app.theme.AppTheme
import app.util.ActionHandler
import com.android.ienjoy.app.ui.about.AboutViewModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds the About screen body as a class, so it can be handed to the column as its content block
 * while keeping its callbacks, view model and update state.
 */
class AboutScreenContent(
    private val onBackClick: () -> Unit,
    private val onDisclaimerClick: () -> Unit,
    private val onFeedbackClick: () -> Unit,
    private val viewModel: AboutViewModel,
    private val updateState: State<AboutState>,
    private val context: Context,
    private val onLicenseClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Runs the body with the ColumnScope as receiver so that weight, a ColumnScope-only
        // modifier, can be used on the middle column.
        with(scope) {
            CustomTopBar(stringResource(R.string.about), true, onBackClick)
            // weight(1f, false) limits this column to the height left after the top bar and footer
            // are measured, and fillMaxSize then takes all of that height. Only this section
            // scrolls, and the footer stays below it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f, false)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.surface)
                        .padding(vertical = 20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 60dp tinted box around the 50dp icon leaves a 5dp border of the
                    // container colour on each side.
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .background(
                                AppTheme.colors.secondaryContainer,
                                AppTheme.shapes.small
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_app_foreground_icon),
                            stringResource(R.string.app_name),
                            modifier = Modifier
                                .size(50.dp),
                            tint = AppTheme.colors.primary
                        )
                    }
                    AppSpacer(height = 10.dp)
                    Text(
                        text = stringResource(R.string.app_name),
                        color = AppTheme.colors.onSurface,
                        style = AppTheme.typography.titleLarge
                    )
                    // The version shown is whatever PreferenceKeysKt.currentValue() returns when
                    // this recomposes.
                    Text(
                        text = "Version ${PreferenceKeysKt.currentValue()}",
                        color = AppTheme.colors.onSurface,
                        style = AppTheme.typography.bodyLarge
                    )
                }
                AppSpacer(height = 8.dp)
                // Keyed on updateState, so the same AboutVersionBadge instance is reused across
                // recompositions. selectTextItem gets a new extra only when a different State
                // object is passed in.
                val versionItemRightIconLambda =
                    remember(updateState) { AboutVersionBadge(updateState) }
                // The badge is drawn in the row's extra slot. The click is handled by
                // AboutViewModelAction with viewModel and code 0 rather than by a constructor
                // callback.
                selectTextItem(
                    title = stringResource(R.string.check_update),
                    onClick = AboutViewModelAction(viewModel, 0),
                    extra = { versionItemRightIconLambda() }
                )
                // A fresh ActionHandler is built with the context and code 2 on every click and
                // run immediately. Nothing is held between clicks.
                selectTextItem(
                    title = stringResource(R.string.website),
                    onClick = { ActionHandler(context, 2)() }
                )
                selectTextItem(
                    title = stringResource(R.string.disclaimer),
                    onClick = onDisclaimerClick
                )
                // Works the same way as the website row, but passes code 3 to ActionHandler.
                selectTextItem(
                    title = stringResource(R.string.help),
                    onClick = { ActionHandler(context, 3)() }
                )
                selectTextItem(
                    title = stringResource(R.string.feedback),
                    onClick = onFeedbackClick
                )
            }
            // Placed after the weighted column, so this footer keeps its own height at the bottom
            // of the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Remembering the wrapper on onLicenseClick gives clickable the same lambda on
                // every recomposition until a different callback is supplied.
                val onSelectedLambda = remember(onLicenseClick) { { onLicenseClick() } }
                AboutPageText(R.string.open_source_license, Modifier.clickable(onClick = onSelectedLambda))
                Text(
                    stringResource(
                        R.string.copyright,
                        stringResource(R.string.app_name),
                        KeyOne.value.format(Date())
                    ),
                    color = AppTheme.colors.onSurface,
                    fontSize = 12.sp
                )
            }
        }
    }
}
