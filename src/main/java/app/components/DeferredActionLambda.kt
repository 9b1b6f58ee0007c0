/*
 * Packs many small UI callbacks into one zero-argument function type, so one class can stand for
 * all of them and pick its work from an integer kind. The two captured values, target and
 * argument, are cast at call time to whatever that kind expects, so the caller must pair each kind
 * with matching values. invoke hands kinds 15 and 25 a computed result and sends every other kind
 * to runAction, which only performs side effects. Those effects dispatch events to view models,
 * launch coroutines in a captured scope, hide the keyboard or start system activities.
 */
package app.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.viewmodel.CreationExtras
import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import app.backup.BackupState
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.data.model.Values
import app.home.jobs.CancelSearchEffect
import app.home.jobs.EnterEditMode
import app.home.paging.FilterChange
import app.home.paging.ScrollToTopEffect
import app.home.paging.SubClassifyChange
import app.importsource.AddImportSource
import app.importsource.ImportSourceState
import app.mine.CleanCache
import app.mine.RunCallbackJob
import app.mine.SaveWebServicePort
import com.android.ienjoy.app.player.VideoPlayerState
import app.player.ui.VideoPlayerController
import app.search.DeleteHistory
import app.search.SearchState
import app.toast.ContextUtils
import app.ui.dashboard.PagerScrollToFirstPage
import com.android.ienjoy.app.ui.find.movies.MoviesViewModel
import com.android.ienjoy.app.ui.home.HomeViewModel
import com.android.ienjoy.app.ui.intent.ImportSourceViewModel
import app.ui.main.IgnoreUpdateVersion
import app.ui.main.MainState
import com.android.ienjoy.app.ui.main.MainViewModel
import com.android.ienjoy.app.ui.mine.MineViewModel
import com.android.ienjoy.app.ui.search.SearchViewModel
import app.ui.source.ChangeGroup
import app.ui.source.CheckVideoSource
import app.ui.source.OnCheckedChange
import app.ui.source.AddImportSource as RepositoryAddImportSource
import app.ui.source.SourceUiState as SourceState
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import top.ienjoy.cybergarage.upnp.Device
import app.toast.events

/**
 * Zero-argument callback whose work is selected by [kind]; [target] and [argument] hold the
 * values it captured.
 */
@Suppress("UNCHECKED_CAST")
class DeferredActionLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : () -> Any? {

    /**
     * Stores the suspend block as target and the scope as argument under kind 2, so runAction
     * later launches the block in that scope.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(2, block, scope)

    /**
     * Only kinds 15 and 25 produce a value here; every other kind runs runAction and returns Unit.
     */
    override fun invoke(): Any? = when (kind) {
        // A missing supplier, or one that yields null, falls back to the activity's default
        // view-model creation extras.
        15 -> (target as (() -> CreationExtras)?)?.invoke()
            ?: (argument as ComponentActivity).defaultViewModelCreationExtras

        // Returns the source list filtered by the current group and then by the search text, read
        // fresh from the state on each call.
        25 -> {
            val context = target as Context
            val state = argument as State<SourceState>
            val sourceState = state.value
            val group = sourceState.groupName
            val searcher = sourceState.searchSourceName
            var source = sourceState.sourceList
            // A blank group skips group filtering; the three localized group names pick enabled,
            // disabled or ungrouped sources, and any other name is matched as a substring of each
            // source's group.
            if (group.isNotBlank()) {
                source = when (group) {
                    context.getString(R.string.source_group_enabled) -> source.filter { it.isEnable }
                    context.getString(R.string.source_group_disabled) -> source.filterNot { it.isEnable }
                    context.getString(R.string.source_group_none) -> source.filter { it.sourceGroup.isNullOrBlank() }
                    else -> source.filter { it.sourceGroup?.contains(group) == true }
                }
            }
            // The name match ignores case, so a search for "abc" keeps a source named "ABC Films";
            // a blank search keeps every source.
            if (searcher.isNotBlank()) {
                source = source.filter { it.sourceName.contains(searcher, ignoreCase = true) }
            }
            source
        }

        else -> {
            runAction()
            Unit
        }
    }

    /**
     * Casts target and argument to the types its kind expects, so a mismatched pair throws
     * ClassCastException.
     */
    fun runAction() {
        when (kind) {
            0 -> (target as (Device) -> Unit).invoke(argument as Device)
            1 -> {
                // Opens the downloaded APK with the system package installer
                val uri = (target as MutableState<Uri?>).value
                // Nothing happens until a downloaded file's Uri has been stored.
                if (uri != null) {
                    val context = argument as Context
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    // Android needs NEW_TASK to start an activity from a context that is not an
                    // activity, and the read grant lets the installer open the content Uri.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(uri, "application/vnd.android.package-archive")
                    // A missing installer or a refused start is reported as a message on the
                    // shared events flow instead of crashing.
                    runCatching {
                        context.startActivity(intent)
                    }.onFailure {
                        events.tryEmit(IEnjoyApp.instance.getString(R.string.start_install_failed))
                    }
                }
            }
            2 -> {
                val scope = argument as CoroutineScope
                val block = target as suspend () -> Unit
                scope.launch { block() }
            }
            // Flips the current controls flag, so each call switches between the locked and
            // unlocked screen.
            3 -> {
                val state = argument as State<VideoPlayerState>
                target as VideoPlayerController
                val controlsEnabled = !state.value.controlsEnabled
                // Controls that are not enabled are the locked screen.
                target.setControlsEnabled(controlsEnabled)
            }
            4 -> {
                val context = target as Context
                val text = argument as String
                // A failed attempt to send mail is reported through the events flow, not thrown.
                runCatching {
                    ContextUtils.sendEmail(context, text)
                }.onFailure {
                    events.tryEmit(IEnjoyApp.instance.getString(R.string.error_message))
                }
            }
            5 -> {
                val launcher = target as ActivityResultLauncher<Uri?>
                val backupPath = (argument as State<BackupState>).value.backupPath
                // Opens the launcher at the saved backup location when one exists, otherwise with
                // no starting Uri.
                launcher.launch(if (backupPath != null) Uri.parse(backupPath) else null)
            }
            6 -> (target as CoroutineScope).launch { PagerScrollToFirstPage(argument as PagerState)() }
            7 -> (target as (VideoSource) -> Unit).invoke(argument as VideoSource)
            8 -> {
                val sub = argument as Values
                (target as MoviesViewModel).onEvent(SubClassifyChange(sub))
            }
            9 -> {
                val entry = argument as Map.Entry<String, *>
                (target as MoviesViewModel).onEvent(FilterChange(entry.key, null))
            }
            10 -> (target as CoroutineScope).launch { ScrollToTopEffect(argument as LazyGridState) }
            11 -> (target as ((SearchVideo) -> Unit)?)?.invoke(argument as SearchVideo)
            12 -> (target as HomeViewModel).onEvent(EnterEditMode(argument as Video))
            13 -> (target as CoroutineScope).launch(
                block = CancelSearchEffect(argument as HomeViewModel, null) as suspend CoroutineScope.() -> Unit
            )
            14 -> {
                // Only sources whose URL appears in the selected list are imported, kept in
                // source-list order; a URL selected twice is still added once.
                val steamAddressArr = argument as State<ImportSourceState>
                (target as ImportSourceViewModel).onAction(
                    AddImportSource((steamAddressArr.value.sourceList as List<VideoSource>).filterTo(ArrayList()) {
                        steamAddressArr.value.selectedList.contains(it.sourceUrl)
                    })
                )
            }
            16 -> {
                // Reading the Lazy's value creates the view model on first use, and the event
                // carries the version name shown in the update prompt.
                val mainState = argument as State<MainState>
                (target as Lazy<MainViewModel>).value.onEvent(
                    IgnoreUpdateVersion(mainState.value.versionInfo.versionName)
                )
            }
            17 -> (target as CoroutineScope).launch(block = RunCallbackJob(argument as () -> Unit, null) as suspend CoroutineScope.() -> Unit)
            // A null keyboard controller is skipped, and the port is saved whether or not the
            // keyboard was hidden.
            18 -> {
                (target as SoftwareKeyboardController?)?.hide()
                (argument as MineViewModel).onEvent(SaveWebServicePort.INSTANCE)
            }
            19 -> (target as MineViewModel).onEvent(CleanCache(argument as Context))
            20 -> {
                val state = argument as State<SearchState>
                (target as SearchViewModel).onEvent(DeleteHistory(state.value.paramName))
            }
            21 -> {
                // Off and Indeterminate both request checked, so tapping a partly checked box
                // selects all; On requests unchecked.
                val checkState = argument as ToggleableState
                (target as (OnCheckedChange) -> Unit).invoke(
                    OnCheckedChange(checkState == ToggleableState.Off || checkState == ToggleableState.Indeterminate)
                )
            }
            22 -> (target as SourceViewModel).handleAction(ChangeGroup(argument as String))
            // Hides the keyboard before starting the source check, and skips it when no controller
            // is present.
            23 -> {
                (target as SoftwareKeyboardController?)?.hide()
                (argument as SourceViewModel).handleAction(CheckVideoSource.Instance)
            }
            24 -> {
                // Same selection rule as kind 14, applied to the sources waiting for import and
                // their selected URLs.
                val state = argument as State<SourceState>
                (target as SourceViewModel).handleAction(
                    RepositoryAddImportSource(
                        state.value.waitImportSources.filterTo(ArrayList()) {
                            state.value.waitImportSelectedList.contains(it.sourceUrl)
                        }
                    )
                )
            }
            else -> (target as (VideoSource) -> Unit).invoke((argument as State<VideoSource>).value)
        }
    }
}
