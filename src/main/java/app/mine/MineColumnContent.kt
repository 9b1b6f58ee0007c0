/*
 * Renders the mine screen as a fixed title bar above a scrolling column of setting rows, each
 * built with selectTextItem. Navigation rows only call the lambdas the caller passes in. The web
 * service, port and clear-cache rows read the two State objects, so they recompose when those
 * values change. The port and clear-cache rows send events to the view model instead of
 * navigating.
 */
package app.mine

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.R
import app.components.AppSpacer
import app.components.CustomTopBar
import app.components.selectTextItem
import com.android.ienjoy.app.ui.mine.MineViewModel
import com.android.ienjoy.app.ui.detail.DetailContentComposable
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.MineColumnContent(
    sourceManageItem: () -> Unit,
    favoriteItem: () -> Unit,
    settingsItem: () -> Unit,
    backupItem: () -> Unit,
    contributeItem: () -> Unit,
    aboutItem: () -> Unit,
    webServiceState: State<MineState>,
    model: MineViewModel,
    context: Context,
    scope: CoroutineScope,
    themeItem: () -> Unit,
    clearCacheState: State<String>
) {
    // The top bar sits outside the scrolling column, so it stays in place while the rows scroll.
    CustomTopBar(stringResource(R.string.mine_title))
    Column(
        Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        selectTextItem(R.drawable.ic_video_settings, stringResource(R.string.source_manage), sourceManageItem, showArrow = true)
        selectTextItem(R.drawable.ic_favorite, stringResource(R.string.my_favorite), favoriteItem, showArrow = true)
        AppSpacer(height = 8.dp)
        // When the address is null, the row shows the descriptive subtitle instead.
        val webServiceAddress = webServiceState.value.webServiceAddress
        selectTextItem(
            R.drawable.ic_language,
            stringResource(R.string.web_service),
            subtitle = webServiceAddress ?: stringResource(R.string.web_service_des),
            extra = { DetailContentComposable(2, webServiceState, model, context)() }
        )
        // Tapping sends ChangeWebServicePortState(true) to the model, and the trailing text shows
        // the current port string from the state.
        selectTextItem(
            R.drawable.ic_router,
            stringResource(R.string.web_service_port),
            { model.onEvent(ChangeWebServicePortState(true)) }, showArrow = true) {
            Text(
                webServiceState.value.webServicePort,
                Modifier.padding(end = 6.dp), fontSize = 14.sp
            )
        }
        AppSpacer(height = 8.dp)
        // The trailing text is the current theme mode label.
        selectTextItem(
            R.drawable.ic_palette,
            stringResource(R.string.theme_manage),
            themeItem,
            showArrow = true,
            extra = { ThemeLabelLambda() }
        )
        selectTextItem(R.drawable.ic_settings, stringResource(R.string.app_setting), settingsItem, showArrow = true)
        selectTextItem(R.drawable.ic_backup, stringResource(R.string.backup_restore_manage), backupItem, showArrow = true)
        // Tapping sends ChangeClearCacheDialog(true), and the trailing text is whatever
        // clearCacheState currently holds.
        selectTextItem(R.drawable.ic_cached, stringResource(R.string.clear_caching), {
            model.onEvent(ChangeClearCacheDialog(true))
        }, showArrow = true) {
            Text(
                clearCacheState.value,
                Modifier.padding(end = 6.dp), fontSize = 14.sp
            )
        }
        selectTextItem(R.drawable.ic_donate, stringResource(R.string.contribute), contributeItem, showArrow = true)
        // The about title is a format string filled with the app name resource.
        selectTextItem(
            R.drawable.ic_info, stringResource(R.string.about_us, stringResource(R.string.app_name)),
            aboutItem, showArrow = true
        )
    }
}
