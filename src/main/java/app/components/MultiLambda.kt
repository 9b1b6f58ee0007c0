/*
 * Bundles the bodies of many one-argument callbacks used across the app's screens: nav graph
 * setup, lazy list content for find sources and movie filters, switch toggles, player control
 * taps, backup folder selection, casting to a device, video launches and keyword searches. The
 * generic invoke(Any?) is the entry point. It switches on caseIndex, casts the argument and both
 * captured values to the types that case expects, and then either acts inline or forwards to one
 * of the two typed invoke overloads. An instance built with a case index and captured values of
 * the wrong types fails at a cast when it is called.
 */
package app.components

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.WindowManager
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.backup.ChangeBackupPath
import app.ui.detail.DetailState
import app.dlna.SetUriAndPlayAction
import app.ui.detail.PlayUrlClickEvent
import app.find.FindState
import app.home.paging.FilterChange
import app.importsource.SelectedChange
import app.mine.ChangeWebServiceState
import app.navigation.ComposableRoute
import app.navigation.DetailRoute
import app.navigation.MoviesRoute
import app.navigation.NavigateUpAction
import app.navigation.SizedScreenRoute
import app.navigation.SourceCompileRoute
import app.navigation.SourceDebugRoute
import app.player.ui.VideoPlayerController
import app.ui.compose2.ChangeThemeScreen
import app.search.StartSearch
import app.toast.ContextUtils
import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.model.Filter
import com.android.ienjoy.app.data.model.ScreenSize
import com.android.ienjoy.app.player.VideoPlayerState
import com.android.ienjoy.app.ui.backup.BackupViewModel
import com.android.ienjoy.app.ui.detail.DetailViewModel
import com.android.ienjoy.app.ui.find.movies.MoviesViewModel
import com.android.ienjoy.app.ui.intent.ImportSourceViewModel
import com.android.ienjoy.app.ui.mine.MineViewModel
import com.android.ienjoy.app.ui.search.SearchViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.ienjoy.cybergarage.upnp.Device
import app.toast.events

/**
 * Extends Lambda with arity 1 and also implements (Any?) -> Any?, so an instance can be passed
 * wherever a one-argument function is expected.
 */
class MultiLambda(val caseIndex: Int, val capturedOne: Any?, val capturedTwo: Any?) : Lambda<Any?>(1), (Any?) -> Any?
{
    // One class hosts several lambda bodies; caseIndex selects which one runs,
    //   capturedOne and capturedTwo are the values that body captured.
    operator fun invoke(arg: LazyListScope) {
        // Case 7 renders one row per find source, and every other case renders one filter group.
        // The dispatcher below sends case 9 here.
        when (caseIndex) {
            7 -> {
                val status = capturedOne as State<FindState>
                // The source list is read from the state once, here, and the same snapshot sets
                // the row count and is handed to each row.
                val sourceList = status.value.videoSourceList
                val onVideoSourceClick = capturedTwo as (VideoSource) -> Unit
                // Each row delegates to LazyItemContent with selector 3, so a row index is always
                // resolved against the list whose size produced the count.
                arg.items(
                    count = sourceList.size,
                    itemContent = { index: Int ->
                        LazyItemContent(3, onVideoSourceClick, status, sourceList).invoke(this, index)
                    }
                )
            }
            else -> {
                val entry = capturedOne as Map.Entry<String, Filter>
                // A filter group whose name is blank emits nothing, neither its header nor its
                // chips.
                if (!entry.value.name.isBlank()) {
                    val viewModel = capturedTwo as MoviesViewModel
                    arg.item {
                        Text(
                            text = entry.value.name,
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                            color = MaterialTheme.colorScheme.secondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }

                    // A group with null values still gets its header but zero chips; a group keyed
                    // year with three values emits one header item plus three chip items.
                    val filters = entry.value.values ?: emptyList()
                    arg.items(
                        count = filters.size,
                        itemContent = {
                            val filter = filters[it]
                            val selected = viewModel.isFilterSelected(entry.key, filter)
                            FilterChip(
                                selected = selected,
                                onClick = {
                                    viewModel.onEvent(FilterChange(entry.key, filter))
                                },
                                modifier = Modifier.padding(4.dp),
                                label = {
                                    Text(text = filter.name)
                                }
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Handles the cases that take a Boolean. Case 0 forwards the flag with the captured source,
     * and case 11 sends a selection change for that source. Any other index, which is 12 from the
     * dispatcher, toggles the web service.
     */
    operator fun invoke(arg: Boolean) = when (caseIndex) {
        0 -> (capturedOne as (Boolean, VideoSource) -> Unit)(arg, capturedTwo as VideoSource)
        11 -> (capturedOne as ImportSourceViewModel).onAction(
            SelectedChange(capturedTwo as VideoSource, arg)
        )
        else -> {
            (capturedOne as MineViewModel).onEvent(ChangeWebServiceState(arg))
            // The view-model event has already been sent before the window lookup, so a null
            // window from findWindow only skips the screen flag change.
            val context = capturedTwo as Context
            val window = ContextUtils.findWindow(context)
            // On sets FLAG_KEEP_SCREEN_ON and off clears it, so the screen-on state follows the
            // switch.
            if (arg) {
                // Keep screen on.
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    /**
     * The argument type depends on the case: for example Boolean for 0, 11 and 12, NavGraphBuilder
     * for 2, PlayUrl for 3 and Device for 6.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> invoke(arg as Boolean)
            // Case 1 ignores its argument and calls the captured callback with the captured
            // string.
            1 -> (capturedOne as (String) -> Unit)(capturedTwo as String)
            2 -> {
                // Case 2 registers every destination of the nav graph. Routes wrapped in
                // SizedScreenRoute also receive the screen size, and the others get only the
                // controller. The integer passed to a wrapper selects its screen per wrapper, so 0
                // means dashboard under SizedScreenRoute but setting under ComposableRoute.
                val builder = arg as NavGraphBuilder
                val screenSize = capturedOne as ScreenSize
                val navController = capturedTwo as NavHostController
                builder.composable(route = "dashboard") {
                    SizedScreenRoute(screenSize, navController, 0)(this, it)
                }
                builder.composable(route = "search") {
                    SizedScreenRoute(screenSize, navController, 1)(this, it)
                }
                builder.composable(route = MoviesRoute.routePattern, arguments = MoviesRoute.arguments) {
                    SizedScreenRoute(screenSize, navController, 2)(this, it)
                }
                builder.composable(route = DetailRoute.routePattern, arguments = DetailRoute.arguments) {
                    SizedScreenRoute(screenSize, navController, 3)(this, it)
                }
                builder.composable(route = "source") {
                    ComposableRoute(navController, 7)(this, it)
                }
                // The plain sourceCompile route and the parameterised SourceCompileRoute pattern
                // are separate destinations with selectors 8 and 9.
                builder.composable(route = "sourceCompile") {
                    ComposableRoute(navController, 8)(this, it)
                }
                builder.composable(route = SourceCompileRoute.routePattern, arguments = SourceCompileRoute.arguments) {
                    ComposableRoute(navController, 9)(this, it)
                }
                builder.composable(route = SourceDebugRoute.routePattern, arguments = SourceDebugRoute.arguments) {
                    ComposableRoute(navController, 10)(this, it)
                }
                builder.composable(route = "favorite") {
                    SizedScreenRoute(screenSize, navController, 4)(this, it)
                }
                builder.composable(route = "setting") {
                    ComposableRoute(navController, 0)(this, it)
                }
                builder.composable(route = "about") {
                    ComposableRoute(navController, 1)(this, it)
                }
                builder.composable(route = "disclaimers") {
                    ComposableRoute(navController, 2)(this, it)
                }
                builder.composable(route = "feedback") {
                    ComposableRoute(navController, 3)(this, it)
                }
                builder.composable(route = "openSourceLicense") {
                    ComposableRoute(navController, 4)(this, it)
                }
                builder.composable(route = "backup") {
                    ComposableRoute(navController, 5)(this, it)
                }
                builder.composable(route = "contribute") {
                    ComposableRoute(navController, 6)(this, it)
                }
                // The theme picker is a dialog destination, not a full screen.
                // usePlatformDefaultWidth = false lets it size past the platform's default dialog
                // width.
                builder.dialog(
                    route = "changeTheme",
                    dialogProperties = DialogProperties(usePlatformDefaultWidth = false)
                ) {
                    ChangeThemeScreen(NavigateUpAction(navController, 7))
                }
            }
            3 -> {
                // Case 3 reports the tapped play URL first, then unlocks the player controls.
                val playUrl = arg as PlayUrl
                (capturedOne as (PlayUrlClickEvent) -> Unit)(PlayUrlClickEvent(playUrl))
                (capturedTwo as VideoPlayerController).setLocked(false)
            }
            4 -> {
                val controller = capturedOne as VideoPlayerController
                // Hiding the controls cancels their hide job, while showing them restarts it.
                if ((capturedTwo as State<VideoPlayerState>).value.controlsVisible) {
                    controller.hideControls()
                } else {
                    controller.showControls()
                }
            }
            // Case 5 receives the picked backup location; a null Uri skips both the permission
            // grant and the path change.
            5 -> (arg as Uri?)?.let {
                val context = capturedOne as Context
                // The read and write grant is persisted before the path is stored, so the saved
                // location stays accessible across process restarts instead of lapsing with this
                // session.
                context.contentResolver.takePersistableUriPermission(
                    /* uri = */ it,
                    /* modeFlags = */ Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                val viewModel = capturedTwo as BackupViewModel
                viewModel.onEvent(ChangeBackupPath(it))
            }
            6 -> {
                // Cast the current source to the selected device.
                val device = arg as Device
                val source = (capturedOne as State<DetailState>).value.videoPlayerSource
                // With no current player source in the detail state, picking a device does
                // nothing.
                if (source != null) {
                    // The countdownTimer value supplies the coroutine scope for the launch and is
                    // also passed into the action.
                    val player = (capturedTwo as DetailViewModel).countdownTimer.value
                    val url = source.url
                    // Playback setup on the device runs on the IO dispatcher, off the caller's
                    // thread.
                    // The action sends SetAVTransportURI, then Play.
                    player.scope.launch(
                        Dispatchers.IO,
                        block = SetUriAndPlayAction(player, url, device, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            // Cases 7 and 9 both go to the LazyListScope overload, where 7 lists sources and 9
            // falls into the filter branch.
            7 -> invoke(arg as LazyListScope)
            8 -> {
                // Case 8 is the only case that returns a value. The index picks an element from
                // the captured list, and both go to the captured function, so index 2 passes (2,
                // list[2]). An index outside the list throws IndexOutOfBoundsException.
                val index = (arg as Number).toInt()
                return (capturedOne as (Int, Any?) -> Any?)(index, (capturedTwo as List<*>)[index])
            }
            9 -> invoke(arg as LazyListScope)
            10 -> {
                // Case 10 runs the captured video callback in a coroutine on the captured scope;
                // if that scope is already cancelled, the callback never runs.
                val video = arg as Video
                (capturedOne as CoroutineScope).launch {
                    (capturedTwo as (Video) -> Unit)(video)
                }
            }
            // Cases 11 and 12 share the Boolean overload, which picks the import-selection or
            // web-service branch by caseIndex.
            11 -> invoke(arg as Boolean)
            12 -> invoke(arg as Boolean)
            13 -> {
                val keyword = arg as String
                val context = capturedOne as Context
                // Any failure while querying connectivity, including a missing ConnectivityManager
                // hitting the !!, leaves available null, and null is treated as offline.
                val available = runCatching {
                    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
                    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // A network counts only when it has internet capability and has been
                    // validated, so a connected network that fails validation, such as one behind
                    // a captive portal, is treated as offline.
                    capabilities != null &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                }.getOrNull()
                // Without a usable network the search is not started, and the localized error text
                // is emitted on the shared toast events instead.
                if (available == true) {
                    (capturedTwo as SearchViewModel).onEvent(StartSearch(keyword))
                } else {
                    val message = IEnjoyApp.instance.getString(R.string.err_no_network)
                    events.tryEmit(message)
                }
            }
        }
        // Every case except 8 ends here and returns Unit. That includes case indices not listed
        // above, which do nothing.
        return Unit
    }
}
