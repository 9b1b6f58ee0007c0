/*
 * Holds the state of the video source management screen in one MutableStateFlow and turns each
 * ListEvent from the UI into either a state copy or a background coroutine. Database edits,
 * imports, group changes and selection changes run on Dispatchers.IO in viewModelScope, many
 * through helper jobs that are handed this view model. A source check queues the selected URLs in
 * pendingUrls and starts a loop on a nine-thread dispatcher that calls checkNextSource. Each check
 * then steps through search, detail and play-line fetches, writing progress into checkMsg through
 * updateStatus. release and onCleared stop the loop and cancel the tagged HTTP requests.
 */
package com.android.ienjoy.app.ui.source

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.getSourceDao
import com.android.ienjoy.app.data.dao.update
import com.google.gson.reflect.TypeToken
import app.dlna.VideoFetcher
import app.http.HttpUtils
import app.http.launchWithTimeout
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.source.*
import app.toast.GsonHolder.getGson
import app.toast.events
import com.android.ienjoy.app.IEnjoyApp

class SourceViewModel : ViewModel() {

    /**
     * Kept as a plain public field so helper jobs outside this class can read and update the
     * screen state directly.
     */
    @JvmField
    val uiState = MutableStateFlow(
        SourceUiState()
    )
    /**
     * Read-only view for the UI; every write goes through uiState.
     */
    val uiStateFlow: StateFlow<SourceUiState> = uiState.asStateFlow()
    /**
     * startChecking does nothing while this is non-null, so only one check loop runs at a time;
     * within this class only release sets it back to null.
     */
    var checkJob: Job? = null
    /**
     * Queue of URLs still waiting for a check. startChecking appends to it, checkNextSource takes
     * from the head, and release empties it.
     */
    @JvmField
    val pendingUrls = ArrayList<String>()
    /**
     * URLs whose check has started. startChecking will not queue them again, and checkNextSource
     * drops them from the queue.
     */
    @JvmField
    val checkedUrls = CopyOnWriteArraySet<String>()
    /**
     * This view model owns the pool of nine threads and closes it in onCleared(). It also runs the
     * check job and each launchWithTimeout task.
     */
    private val dispatcher = Executors.newFixedThreadPool(9).asCoroutineDispatcher()
    /**
     * One code per entry of the last parsed import, in the same order as importSources.
     */
    val sourceStates = arrayListOf<Int>()

    /**
     * Sources and groups are collected in separate coroutines, so neither has to wait for the
     * other to return.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            collectAllSources()
        }
        viewModelScope.launch(Dispatchers.IO) {
            collectGroups()
        }
    }

    private suspend fun deleteSource(source: VideoSource) {
        deleteSourceTask(source, this)
    }

    /**
     * Moving the source to the top is done by PrependSourceOrder rather than by a helper call like
     * the one bottomSource uses.
     */
    private suspend fun topSource(source: VideoSource) {
        // The source gets one below the smallest listOrder, so it sorts ahead of every other.
        PrependSourceOrder(source).run()
    }

    private suspend fun bottomSource(source: VideoSource) {
        // The source gets one above the largest listOrder, so it sorts after every other.
        appendSourceOrderTask(source)
    }

    private suspend fun changeStatus(videoSource: VideoSource) {
        // The caller sends a copy whose isEnable is already flipped.
        getAppDb().getSourceDao().update(videoSource)
    }

    private suspend fun checkFind(videoSource: VideoSource) {
        // The caller sends a copy whose isFind is already flipped.
        getAppDb().getSourceDao().update(videoSource)
        events.tryEmit(
            IEnjoyApp.instance.getString(
                if (videoSource.isFind) {
                    R.string.source_search_on
                } else {
                    R.string.source_search_off
                }
            )
        )
    }

    private suspend fun deleteSources(list: List<VideoSource>) {
        deleteSourcesTask(list, this)
        events.tryEmit(IEnjoyApp.instance.getString(R.string.source_delete_success))
    }

    private suspend fun importFromLocal(context: Context, uri: Uri) {
        // A failed read shows the error state of the import sheet; the text goes to
        // restoreSources otherwise.
        importSourceFromUri(this, context, uri)
    }

    /**
     * Every selection job is launched here, so each one runs on Dispatchers.IO in viewModelScope
     * and is cancelled when the model is cleared.
     */
    private fun launchSelection(block: Function2<*, *, *>) {
        viewModelScope.launch(Dispatchers.IO, block = suspendBlock(block))
    }

    private fun setSelected(item: VideoSource, checked: Boolean) {
        launchSelection(SetSourceSelected(null, this, checked, item))
    }

    private fun selectAll(lists: List<VideoSource>, state: Boolean) {
        launchSelection(ApplySourceSelection(null, this, state, lists))
    }

    private fun revertSelection() {
        launchSelection(SelectAllSourcesAction(this, null))
    }

    private suspend fun addGroup(group: String) {
        addGroupToSources(this, group)
    }

    private suspend fun removeGroup(group: String) {
        removeGroupFromAllSources(group)
    }

    private suspend fun deleteGroup(group: String) {
        removeSourceFromGroups(this, group)
    }

    /**
     * Nothing is renamed unless SetOldGroup has set oldGroup before this runs.
     */
    private suspend fun renameGroup(newName: String) {
        // Renames oldGroup, set by SetOldGroup, to newName in every source that has it.
        AddSourceGroup2(this, newName).run()
    }

    private suspend fun enableSelected(enabled: Boolean) {
        setAllSourcesEnabled(enabled)
    }

    /**
     * release runs before the dispatcher is closed, so the check job and tagged requests are
     * cancelled while their threads still exist.
     */
    override fun onCleared() {
        super.onCleared()
        release()
        dispatcher.close()
    }

    /**
     * Example: three imported entries. The first has no stored match, so it gets 0 and is
     * selected. The second has lastUpdate 9 against a stored 5, so it gets 1 and is selected. The
     * third has 5 against a stored 9 (or an equal value), so it gets -1. The result is
     * sourceStates [0, 1, -1] with two selected URLs.
     */
    suspend fun restoreSources(sources: String?) {
        // Per-entry codes for this import: 0 means imported as new, 1 means the stored entry is
        // older and gets updated, and -1 means skipped.
        sourceStates.clear()
        val gson = getGson()
        // A null input goes straight to the error state without trying to parse.
        val parse: List<VideoSource>? = if (sources != null) {
            runCatching {
                val type = object : TypeToken<List<VideoSource>>() {}.type
                // The TypeToken type is erased at runtime, so the result is cast. Malformed JSON
                // or a non-list result becomes null and is reported as ErrorState.
                gson.fromJson<Any?>(sources, type) as? List<VideoSource>
            }.getOrNull()
        } else {
            null
        }
        // On error sourceStates stays empty, because it was cleared above.
        if (parse == null) {
            uiState.update { state ->
                state.copy(importSourceState = ErrorState.Instance)
            }
            return
        }
        // Imported entries are matched to stored ones by sourceUrl, and lastUpdate decides which
        // is newer.
        // New and newer entries start selected; nothing is saved until AddImportSource.
        val selected = ArrayList<String>()
        // Entries are looked up one at a time with one DAO query each; the order of sourceStates
        // follows the order of parse.
        parse.forEach { videoSource ->
            val sourceByUrl = getAppDb().getSourceDao().getSourceByUrl(videoSource.sourceUrl)
            if (sourceByUrl == null) {
                selected.add(videoSource.sourceUrl)
                sourceStates.add(0)
            } else if (videoSource.lastUpdate > sourceByUrl.lastUpdate) {
                selected.add(videoSource.sourceUrl)
                sourceStates.add(1)
            } else {
                sourceStates.add(-1)
            }
        }
        // Writes the selection, the parsed list and the success state in one copy, so observers
        // never see one without the others.
        uiState.update { state ->
            state.copy(
                importState = SuccessState.Instance,
                selectedImports = selected,
                importSources = parse
            )
        }
    }

    /**
     * Checks one URL at the head of pendingUrls per call; SourceQueueLoop calls this again
     * to move to the next one. URLs already in checkedUrls, or with no stored source, are dropped
     * from the queue without running a check.
     */
    suspend fun checkNextSource() {
        // An empty queue makes this call return without doing anything.
        val sourceUrl = pendingUrls.firstOrNull() ?: return
        if (checkedUrls.contains(sourceUrl)) {
            pendingUrls.remove(sourceUrl)
            return
        }
        // The source is read fresh from the database, so edits made after the URL was queued are
        // used by the check.
        val source = getAppDb().getSourceDao().getSourceByUrl(sourceUrl)
        if (source != null) {
            // Throws if the loop was cancelled during the lookup, before the URL leaves the queue
            // or is marked as checked.
            coroutineContext.ensureActive()
            pendingUrls.remove(sourceUrl)
            // checkedUrls is a CopyOnWriteArraySet because a launchWithTimeout callback also removes
            // entries from it.
            checkedUrls.add(sourceUrl)
            // checkedSourceUrls is a snapshot list copied from the set, so the UI sees a new value
            // on each change.
            uiState.update { checking ->
                checking.copy(
                    checkedSourceUrls = checkedUrls.toList()
                )
            }
            // Each check runs on the check dispatcher with a 30 second timeout.
            // The URL is checked first, then search, detail and play lines.
            launchWithTimeout(
                viewModelScope,
                { checkSourceUrl(source, this@SourceViewModel, sourceUrl) },
                suspendBlock(ShowUrlValidMsgEffect(this, sourceUrl, null)),
                { checkSourceUrlSuccess(this@SourceViewModel, source) },
                { checkSourceUrlFailure(this@SourceViewModel, source) },
                suspendBlock(RemoveWaitingSourceEffect(this, sourceUrl, null)),
                suspendBlock(ShowCheckResultEffect(source, this, null)),
                30000L,
                dispatcher
            )
        } else {
            // A URL whose source no longer exists is just dropped, and no result is shown for it.
            pendingUrls.remove(sourceUrl)
        }
    }

    /**
     * The keyword is checked first, then the running job, then the queue. Example: if the
     * selection is [a, b, c], a has been checked and b is already pending, then only c is
     * appended.
     */
    fun startChecking() {
        if (uiState.value.keyword.isBlank()) {
            uiState.update { state ->
                state.copy(keywordError = R.string.keyword_empty)
            }
            return
        }
        // While a loop is running, newly selected URLs are not queued; they wait for a later call
        // made after release.
        if (checkJob != null) return
        uiState.value.selectedSourceUrls.forEach { sourceUrl ->
            if (!pendingUrls.contains(sourceUrl) && !checkedUrls.contains(sourceUrl)) {
                pendingUrls.add(sourceUrl)
            }
        }
        // If nothing new is queued, the dialog stays open and isChecking stays false.
        if (pendingUrls.isEmpty()) return
        // resultMap is reset to a new empty map for each run.
        uiState.update { state ->
            state.copy(
                showCheckDialog = false,
                isChecking = true,
                resultMap = HashMap()
            )
        }
        // checkJob is assigned while holding this view model's monitor; the loop runs on the
        // nine-thread dispatcher, not on Dispatchers.IO.
        synchronized(this){
            checkJob = viewModelScope.launch(dispatcher) { with(SourceQueueLoop(this@SourceViewModel)) { run() } }
        }
    }

    /**
     * isChecking is cleared even when no job exists, while release clears the queue only when one
     * does.
     */
    fun cancelCheck() {
        uiState.update { state ->
            state.copy(
                isChecking = false
            )
        }
        release()
    }

    fun setLoading(bool: Boolean) {
        // Turning loading off also discards the parsed import list and the import selection.
        // ChangeImportSourceDialog relies on this.
        if(bool.not()){
            uiState.update { state ->
                state.copy(
                    isLoading = false,
                    importSources = emptyList(),
                    selectedImports = emptyList()
                )
            }
        }else{
            uiState.update { state ->
                state.copy(
                    isLoading = true
                )
            }
        }
    }

    companion object {
    /**
     * Exposed as a static method for Java callers.
     */
    @JvmStatic
    suspend fun searchVideo(source: VideoSource, sourceViewModel: SourceViewModel) {
        runCatching {
            sourceViewModel.updateStatus(source.sourceUrl, IEnjoyApp.instance.getString(R.string.check_search))
            VideoFetcher.fetchSearchPage(source, sourceViewModel.uiState.value.checkKey , 1)
        }.onSuccess { searchResult ->
            coroutineContext.ensureActive()
            if (searchResult.isNotEmpty()) {
                sourceViewModel.updateStatus(
                    source.sourceUrl,
                    IEnjoyApp.instance.getString(R.string.check_search_result, IEnjoyApp.instance.getString(R.string.check_result_success))
                )
                coroutineContext.ensureActive()
                // Only the first search hit is checked further.
                sourceViewModel.checkDetail(source, searchResult[0].toVideo())
            } else {
                sourceViewModel.showResult(source, R.string.check_search_result, R.string.check_search_result_empty)
            }
        }.onFailure {
            sourceViewModel.showResult(source, R.string.check_search_result, R.string.check_result_fail)
        }
    }
    }

    /**
     * checkMsg is keyed by sourceUrl, so each step replaces the previous message for the same
     * source.
     */
    fun updateStatus(sourceUrl: String, string: String) {
        // Writes into a new map, so the state differs from the previous one and is emitted.
        uiState.update {
            it.copy(
                checkMsg = HashMap(it.checkMsg).apply { put(sourceUrl, string) }
            )
        }
    }

    /**
     * string is a format resource with one argument and string2 is the label put into it. Example:
     * check_search_result is formatted with the text of check_search_result_empty. The label's
     * resource id, not its text, goes to addSourceGroup.
     */
    fun showResult(source: VideoSource, string: Int, string2: Int) {
        updateStatus(source.sourceUrl, IEnjoyApp.instance.getString(string, IEnjoyApp.instance.getString(string2)))
        viewModelScope.launch(Dispatchers.IO) {
            addSourceGroup(source, string2)
        }
    }

    /**
     * This is the detail step: a loaded Video moves on to checkPlayUrl, and an exception ends the
     * chain with a detail failure.
     */
    suspend fun checkDetail(source: VideoSource, video: Video) {
        runCatching {
            updateStatus(source.sourceUrl, IEnjoyApp.instance.getString(R.string.check_detail))
            VideoFetcher.loadVideoDetail(source, video, null)
        }.onSuccess { video ->
            coroutineContext.ensureActive()
            updateStatus(
                source.sourceUrl,
                IEnjoyApp.instance.getString(R.string.check_detail_result, IEnjoyApp.instance.getString(R.string.check_result_success))
            )
            coroutineContext.ensureActive()
            checkPlayUrl(source, video)
        }.onFailure {
            showResult(source, R.string.check_detail_result, R.string.check_result_fail)
        }
    }

    /**
     * This is the last step. It needs both parts of the returned pair to be non-empty to count as
     * a success; otherwise the check ends with an empty or failed play-line result.
     */
    suspend fun checkPlayUrl(source: VideoSource, video: Video) {
        runCatching {
            updateStatus(source.sourceUrl, IEnjoyApp.instance.getString(R.string.check_playUrl))
            VideoFetcher.loadPlayLines(source, video, video.playPageHtml)
        }.onSuccess { loadPlayLines ->
            if (loadPlayLines.first.isNotEmpty() && loadPlayLines.second.isNotEmpty()) {
                updateStatus(
                    source.sourceUrl,
                    IEnjoyApp.instance.getString(R.string.check_source, IEnjoyApp.instance.getString(R.string.check_result_success))
                )
                // The four failure labels that showResult can pass to addSourceGroup are joined
                // with commas and passed to removeSourceGroup. A source that passes may therefore
                // lose labels left by earlier failed checks.
                val comma = listOf(
                    IEnjoyApp.instance.getString(R.string.check_result_fail),
                    IEnjoyApp.instance.getString(R.string.check_result_timeout),
                    IEnjoyApp.instance.getString(R.string.check_search_result_empty),
                    IEnjoyApp.instance.getString(R.string.check_playUrl_result_empty),
                ).joinToString(",")
                viewModelScope.launch(Dispatchers.IO) {
                    removeSourceGroup(source, comma)
                }
            } else {
                showResult(source, R.string.check_playUrl_result, R.string.check_playUrl_result_empty)
            }
        }.onFailure {
            showResult(source, R.string.check_playUrl_result, R.string.check_result_fail)
        }
    }

    /**
     * pendingUrls and checkedSourceUrls are cleared only when a job exists. The dispatcher is
     * closed in onCleared, so a later check can still run on it.
     */
    fun release() {
        // Requests tagged checkSourceTag are cancelled on every call, even when there is no job to
        // cancel.
        HttpUtils.cancelByTag("checkSourceTag")
        val job = checkJob
        if (job != null) {
            // Cancelling the job stops the loop; the queue is then cleared so the next
            // startChecking starts from the current selection.
            job.cancel()
            checkJob = null
            pendingUrls.clear()
            uiState.update { state ->
                state.copy(
                    checkedSourceUrls = emptyList()
                )
            }
        }
    }

    /**
     * The cast only checks that the object is a Function2; the parameter types are not checked
     * when the cast is made.
     */
    private fun suspendBlock(block: Function2<*, *, *>): suspend CoroutineScope.() -> Unit {
        // The Java jobs of app.ui.source are suspend blocks of the form (CoroutineScope,
        // Continuation).
        @Suppress("UNCHECKED_CAST")
        return block as suspend CoroutineScope.() -> Unit
    }

    /**
     * Events that only change the UI update uiState at once on the caller's thread. Events that
     * touch the database, network or files are launched on Dispatchers.IO.
     */
    fun handleAction(event: ListEvent) {
        when (event) {
            is ChangeStatus -> {
                viewModelScope.launch(Dispatchers.IO) { changeStatus(event.videoSource) }
            }
            is DeleteSource -> {
                viewModelScope.launch(Dispatchers.IO) { deleteSource(event.videoSource) }
            }
            is TopSource -> {
                viewModelScope.launch(Dispatchers.IO) { topSource(event.videoSource) }
            }
            is BottomSource -> {
                viewModelScope.launch(Dispatchers.IO) { bottomSource(event.videoSource) }
            }
            is ChangeFindStatus -> {
                viewModelScope.launch(Dispatchers.IO) { checkFind(event.videoSource) }
            }
            is DeleteSourceList -> {
                viewModelScope.launch(Dispatchers.IO) { deleteSources(event.list as List<VideoSource>) }
            }
            is ChangeExpandedState -> {
                uiState.update { it.copy(expandedState = event.state) }
            }
            is ChangeGroupExpandedState -> {
                uiState.update { it.copy(groupExpandedState = event.state) }
            }
            is ChangeGroup -> {
                // Every group change clears the source selection. A null group removes the filter
                // and picks the text shown when there are no sources at all.
                uiState.update {
                    it.copy(
                        selectedSourceUrls = emptyList(),
                        groupExpandedState = false,
                        group = event.group ?: "",
                        emptyTextRes = if (event.group != null) {
                            R.string.source_group_filter_empty
                        } else {
                            R.string.video_source_empty
                        }
                    )
                }
            }
            is ImportSourcesFromLocal -> {
                viewModelScope.launch(Dispatchers.IO) { importFromLocal(event.context, event.uri) }
            }
            is ImportSourcesFromUrl -> {
                viewModelScope.launch(Dispatchers.IO) { fetchSourceUrl(event.url) }
            }
            is SelectedChange -> {
                setSelected(event.item, event.isChecked)
            }
            is SelectAll -> {
                selectAll(event.lists as List<VideoSource>, event.state)
            }
            is WaitImportSelectedChange -> {
                // Toggles one entry in selectedImports, the list built by restoreSources.
                launchSelection(ToggleSourceSelection(null, this, event.selected, event.item))
            }
            is WaitImportSelectedAll -> {
                launchSelection(ReplaceSourceSelection(null, this, event.state))
            }
            is AddImportSource -> {
                // The imported sources are only written to the database here; restoreSources just
                // parses and pre-selects them.
                viewModelScope.launch(Dispatchers.IO) { saveSources(event.list as List<VideoSource>, this@SourceViewModel) }
            }
            is UpdateSourceGroup -> {
                // The rename target comes from event.group, while the group being renamed is the
                // oldGroup stored in the state.
                viewModelScope.launch(Dispatchers.IO) { renameGroup(event.group) }
            }
            is RevertSelection -> {
                revertSelection()
            }
            is SetOldGroup -> {
                uiState.update {
                    it.copy(
                        oldGroup = event.group,
                        editable = event.editGroupDialog,
                        currentGroup = event.group
                    )
                }
            }
            is AddSourceGroup -> {
                // A name that is only whitespace becomes the empty string before the group job
                // sees it.
                val group = event.group.ifBlank { "" }
                viewModelScope.launch(Dispatchers.IO) { addGroup(group) }
            }
            is RemoveSourceGroup -> {
                val group = event.group.ifBlank { "" }
                viewModelScope.launch(Dispatchers.IO) { removeGroup(group) }
            }
            is DeleteSourceGroup -> {
                val group = event.group.ifBlank { "" }
                viewModelScope.launch(Dispatchers.IO) { deleteGroup(group) }
            }
            is SourceSelectedStatus -> {
                viewModelScope.launch(Dispatchers.IO) { enableSelected(event.isEnable) }
            }
            is ExportSources -> {
                // Export runs as a helper job that gets the target uri, the selected-only flag,
                // this view model and the context.
                viewModelScope.launch(Dispatchers.IO, block = suspendBlock(SourceExporter(null, event.uri, event.isSelected, this, event.context)))
            }
            is ShareSelectedResult -> {
                viewModelScope.launch(Dispatchers.IO, block = suspendBlock(ShareSourcesExporter(null, this, event.success)))
            }
            is ChangeOpenDialog -> {
                // Closing the URL import dialog also clears any earlier result message, so it does
                // not show the next time the dialog opens.
                uiState.update {
                    if (event.state) {
                        it.copy(showAddMenu = false, showUrlImportDialog = true)
                    } else {
                        it.copy(showUrlImportDialog = false, resultMsg = null)
                    }
                }
            }
            is SetNetworkSourceUrl -> {
                // Typing a new URL clears the previous error message.
                uiState.update {
                    if (it.resultMsg != null) {
                        it.copy(networkSourceUrl = event.url, resultMsg = null)
                    } else {
                        it.copy(networkSourceUrl = event.url)
                    }
                }
            }
            is ChangeDeleteDialog -> {
                uiState.update { it.copy(deleteDialog = event.state) }
            }
            is ChangeGroupManageState -> {
                uiState.update { it.copy(expandedState = false, groupManageState = event.state) }
            }
            is ChangeEditGroupDialog -> {
                // Sets editable to false, which ends editing of the group.
                uiState.update { it.copy(editable = false) }
            }
            is SetGroupStr -> {
                uiState.update { it.copy(groupStr = event.group) }
            }
            is ChangeImportSourceDialog -> {
                // Resets loading and drops the parsed import list and the import selection.
                setLoading(false)
            }
            is ShowErrorMsg -> {
                uiState.update { it.copy(resultMsg = event.msg) }
            }
            is CheckVideoSource -> {
                startChecking()
            }
            is ChangeCheckKey -> {
                // Typing a keyword clears the keyword-empty error that startChecking sets.
                uiState.update {
                    if (it.keywordError != null) {
                        it.copy(keywordError = null, keyword = event.key)
                    } else {
                        it.copy(keyword = event.key)
                    }
                }
            }
            is ChangeCheckKeyDialog -> {
                uiState.update {
                    if (event.state) {
                        it.copy(showMoreMenu = false, showCheckDialog = true)
                    } else {
                        it.copy(keywordError = null, showCheckDialog = false)
                    }
                }
            }
            is OnMoreActionChanged -> {
                uiState.update { it.copy(moreActionExpandedState = event.state) }
            }
            is AddGroupStateChanged -> {
                // Opening or closing the add-group input starts from an empty group name and
                // closes the more-actions menu.
                uiState.update {
                    it.copy(groupStr = "", moreActionExpandedState = false, addGroupState = event.state)
                }
            }
            is RemoveGroupStateChange -> {
                // Same reset as for adding a group, but for the remove-group input.
                uiState.update {
                    it.copy(groupStr = "", moreActionExpandedState = false, removeGroupState = event.state)
                }
            }
            is OnAddGroupValueChange -> {
                uiState.update { it.copy(groupStr = event.key) }
            }
            is RemoveGroupKeyChange -> {
                uiState.update { it.copy(groupStr = event.key) }
            }
            is CancelCheck -> {
                cancelCheck()
            }
            is SearchSourceTextChange -> {
                // A search clears the group filter. A blank key shows the no-sources text, and any
                // other key shows the no-search-match text.
                uiState.update {
                    it.copy(
                        group = "",
                        emptyTextRes = if (event.key.isBlank()) {
                            R.string.video_source_empty
                        } else {
                            R.string.search_source_empty
                        },
                        searchKey = event.key
                    )
                }
            }
        }
    }
}
