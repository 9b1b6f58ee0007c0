package com.android.ienjoy.app.ui.source

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.getAppDb
import com.google.gson.reflect.TypeToken
import coroutine.TaskRunner
import app.dlna.VideoFetcher
import helper.CancelHelper
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sourcelist.*
import utils.getGson
import com.android.ienjoy.app.IEnjoyApp

class SourceViewModel : ViewModel() {

    private val uiState = MutableStateFlow(
        SourceUiState()
    )
    val uiStateFlow: StateFlow<SourceUiState> = uiState.asStateFlow()
    private var checkJob: Job? = null
    private val pendingUrls = ArrayList<String>()
    private val checkedUrls = CopyOnWriteArraySet<String>()
    /**
     * This view model owns the pool of nine threads and closes it in release(). It also runs the
     * check job and each TaskRunner task.
     */
    private val dispatcher = Executors.newFixedThreadPool(9).asCoroutineDispatcher()
    private val results = arrayListOf<Int>()

    init {
        // Each collector mirrors one DAO flow into the UI state for as long as viewModelScope
        // lives.
        viewModelScope.launch(Dispatchers.IO) {
            getAppDb().getSourceDao().flowAll().collect { list ->
                uiState.update { it.copy(sources = list) }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            getAppDb().getSourceDao().flowGroups().collect { groups ->
                uiState.update { it.copy(groups = groups) }
            }
        }
    }

    private suspend fun deleteSource(source: VideoSource) {
        getAppDb().getSourceDao().deleteBySourceId(source.sourceId)
    }

    private suspend fun topSource(source: VideoSource) {
        // An empty table leaves the order unchanged. Example: if the first source has customOrder
        // 3, this source gets 2 and sorts ahead of it.
        val firstSource = getAppDb().getSourceDao().getFirstSource() ?: return
        source.customOrder = firstSource.customOrder - 1
        getAppDb().getSourceDao().update(source)
    }

    private suspend fun bottomSource(source: VideoSource) {
        val lastSource = getAppDb().getSourceDao().getLastSource() ?: return
        source.customOrder = lastSource.customOrder + 1
        getAppDb().getSourceDao().update(source)
    }

    private suspend fun changeStatus(videoSource: VideoSource) {
        videoSource.isEnabled = !videoSource.isEnabled
        getAppDb().getSourceDao().update(videoSource)
    }

    private suspend fun checkFind(videoSource: VideoSource) {
        videoSource.isFind = !videoSource.isFind
        getAppDb().getSourceDao().update(videoSource)
        uiState.update {
            it.copy(
                resultMsg = if (videoSource.isFind) {
                    R.string.source_search_on
                } else {
                    R.string.source_search_off
                }
            )
        }
    }

    private suspend fun deleteSources(list: List<VideoSource>) {
        list.forEach {
            deleteSource(it)
        }
        uiState.update { it.copy(selectedSourceUrls = emptyList(), resultMsg = R.string.source_delete_success) }
    }

    private suspend fun importFromLocal(context: Context, uri: Uri, showLoading: Boolean) {
        if (showLoading) {
            setLoading(true)
        }
        // If the resolver returns no stream, text is null and restoreSources reports
        // ImportFailure.
        val text = context.contentResolver.openInputStream(uri)?.use { it.readBytes().decodeToString() }
        restoreSources(text)
    }

    /**
     * Text import always shows loading, whereas the local import shows it only when asked.
     */
    private suspend fun importFromText(text: String?) {
        setLoading(true)
        restoreSources(text)
    }

    private fun setSelected(item: VideoSource, checked: Boolean) {
        uiState.update { state ->
            state.copy(
                selectedSourceUrls = if (checked) {
                    state.selectedSourceUrls + item.sourceUrl
                } else {
                    state.selectedSourceUrls - item.sourceUrl
                }
            )
        }
    }

    private fun selectAll(lists: List<VideoSource>, state: Boolean) {
        uiState.update {
            it.copy(
                selectedSourceUrls = if (state) lists.map { source -> source.sourceUrl } else emptyList(),
                allSelected = state
            )
        }
    }

    private fun revertSelection() {
        uiState.update { state ->
            state.copy(
                selectedSourceUrls = state.sources.map { it.sourceUrl }.filterNot { it in state.selectedSourceUrls }
            )
        }
    }

    private suspend fun updateSelected(change: (VideoSource) -> Unit) {
        // Uses the selection as it is when the call starts. URLs with no stored source are skipped
        // and the loop continues.
        uiState.value.selectedSourceUrls.forEach { sourceUrl ->
            val source = getAppDb().getSourceDao().getSourceByUrl(sourceUrl) ?: return@forEach
            change(source)
            getAppDb().getSourceDao().update(source)
        }
    }

    private suspend fun addGroup(group: String) {
        updateSelected { it.addGroup(group) }
    }

    private suspend fun removeGroup(group: String) {
        updateSelected { it.removeGroup(group) }
    }

    private suspend fun setGroup(group: String) {
        updateSelected { it.sourceGroup = group }
    }

    private suspend fun deleteGroup(group: String) {
        getAppDb().getSourceDao().deleteGroup(group)
    }

    private suspend fun renameGroup(oldName: String, newName: String) {
        getAppDb().getSourceDao().renameGroup(oldName, newName)
    }

    private suspend fun enableSelected(enabled: Boolean) {
        updateSelected { it.isEnabled = enabled }
    }

    private suspend fun findSelected(find: Boolean) {
        updateSelected { it.isFind = find }
    }

    override fun onCleared() {
        super.onCleared()
        release()
    }

    suspend fun restoreSources(sources: String?) {
        // Per-entry codes for this import: 0 means inserted as new, 1 means the stored entry is
        // older, and -1 means skipped.
        results.clear()
        val gson = getGson()
        val parse: List<VideoSource>? = if (sources != null) {
            runCatching {
                val type = object : TypeToken<List<VideoSource>>() {}.type
                // The TypeToken type is erased at runtime, so the result is cast. Malformed JSON
                // or a non-list result becomes null and is reported as ImportFailure.
                gson.fromJson<Any?>(sources, type) as? List<VideoSource>
            }.getOrNull()
        } else {
            null
        }
        if (parse == null) {
            uiState.update { state ->
                state.copy(importState = ImportFailure)
            }
            return
        }
        // Imported entries are matched to stored ones by sourceUrl, and lastUpdate decides which
        // is newer.
        parse.forEach { videoSource ->
            val sourceByUrl = getAppDb().getSourceDao().getSourceByUrl(videoSource.sourceUrl)
            if (sourceByUrl == null) {
                // saveSource launches its own coroutine, so ImportSuccess below can be emitted
                // before these inserts finish.
                saveSource(videoSource, true)
                results.add(0)
            } else if (videoSource.lastUpdate > sourceByUrl.lastUpdate) {
                saveSource(sourceByUrl, true)
                results.add(1)
            } else {
                results.add(-1)
            }
        }
        // importSources holds every parsed entry, including the ones skipped above.
        uiState.update { state ->
            state.copy(
                importState = ImportSuccess,
                importSources = parse
            )
        }
    }

    fun saveSource(source: VideoSource, forceReplace: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (forceReplace) {
                getAppDb().getSourceDao().insert(source)
            } else {
                getAppDb().getSourceDao().insertIfNotExists(source)
            }
        }
    }

    /**
     * Checks one URL at the head of pendingUrls per call; the TaskRunner callback calls this again
     * to move to the next one. URLs already in checkedUrls, or with no stored source, are dropped
     * from the queue without running a check.
     */
    suspend fun checkNextSource() {
        val sourceUrl = pendingUrls.firstOrNull() ?: return
        if (checkedUrls.contains(sourceUrl)) {
            pendingUrls.remove(sourceUrl)
            return
        }
        val source = getAppDb().getSourceDao().getSourceByUrl(sourceUrl)
        if (source != null) {
            // Cancellation is checked before the URL leaves pendingUrls, so a cancelled run leaves
            // it queued until release clears the queue.
            coroutineContext.ensureActive()
            pendingUrls.remove(sourceUrl)
            // checkedUrls is a CopyOnWriteArraySet because a TaskRunner callback also removes
            // entries from it.
            checkedUrls.add(sourceUrl)
            uiState.update { checking ->
                checking.copy(
                    checkedSourceUrls = checkedUrls.toList()
                )
            }
            // Each check runs on the check dispatcher with a 30 second timeout.
            TaskRunner.execute(
                viewModelScope,
                { searchVideo(source, this@SourceViewModel) },
                { checkedUrls.remove(sourceUrl) },
                { showResult(source, R.string.check_source, R.string.check_result_fail) },
                { showResult(source, R.string.check_source, R.string.check_result_timeout) },
                { checkNextSource() },
                { updateStatus(source.sourceUrl, IEnjoyApp.instance.getString(R.string.check_result_fail)) },
                30000L,
                dispatcher
            )
        } else {
            pendingUrls.remove(sourceUrl)
        }
    }

    fun startChecking() {
        if (uiState.value.keyword.isBlank()) {
            uiState.update { state ->
                state.copy(keywordError = R.string.keyword_empty)
            }
            return
        }
        // Only one check run at a time. A call made during a run returns before queuing anything,
        // so a changed selection is not added to that run.
        if (checkJob != null) return
        // The selection is deduplicated against URLs already queued or already checked.
        uiState.value.selectedSourceUrls.forEach { sourceUrl ->
            if (!pendingUrls.contains(sourceUrl) && !checkedUrls.contains(sourceUrl)) {
                pendingUrls.add(sourceUrl)
            }
        }
        if (pendingUrls.isEmpty()) return
        uiState.update { state ->
            state.copy(
                showCheckDialog = false,
                isChecking = true,
                resultMap = HashMap()
            )
        }
        synchronized(this){
            checkJob = viewModelScope.launch(dispatcher) { checkNextSource() }
        }
    }

    fun resetState() {
        uiState.update { state ->
            state.copy(
                isChecking = false
            )
        }
        release()
    }

    fun setLoading(bool: Boolean) {
        // Turning loading off also discards the parsed import list and the import selection.
        // DismissImportResult relies on this.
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

    suspend fun searchVideo(source: VideoSource, sourceViewModel: SourceViewModel) {
        runCatching {
            sourceViewModel.updateStatus(source.sourceUrl, IEnjoyApp.instance.getString(R.string.check_search))
            // Reads the keyword current at call time and asks only for page 1.
            VideoFetcher.fetchCategoryList(source, sourceViewModel.uiState.value.keyword , 1)
        }.onSuccess { searchResult ->
            coroutineContext.ensureActive()
            if (searchResult.isNotEmpty()) {
                sourceViewModel.updateStatus(
                    source.sourceUrl,
                    IEnjoyApp.instance.getString(R.string.check_search_result, IEnjoyApp.instance.getString(R.string.check_result_success))
                )
                coroutineContext.ensureActive()
                // Only the first search hit is used for the detail and play-URL checks.
                sourceViewModel.checkDetail(source, searchResult[0].toVideo())
            } else {
                sourceViewModel.showResult(source, R.string.check_search_result, R.string.check_search_result_empty)
            }
        }.onFailure {
            sourceViewModel.showResult(source, R.string.check_search_result, R.string.check_result_fail)
        }
    }

    fun updateStatus(sourceUrl: String, string: String) {
        // Writes into the current map instance; every state copy made since startChecking shares
        // this same map.
        uiState.value.resultMap[sourceUrl] = string
        uiState.update {
            it.copy(
                resultMap = it.resultMap
            )
        }
    }

    fun showResult(source: VideoSource, string: Int, string2: Int) {
        updateStatus(source.sourceUrl, IEnjoyApp.instance.getString(string, IEnjoyApp.instance.getString(string2)))
        viewModelScope.launch(Dispatchers.IO) {
            // Tags the source with the failure label as a group, so failed sources can be filtered
            // by group afterwards.
            source.addGroup(IEnjoyApp.instance.getString(string2))
            getAppDb().getSourceDao().update(source)
        }
    }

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
                // A source passes only when both parts of the loadPlayLines result are non-empty.
                val comma = listOf(
                    IEnjoyApp.instance.getString(R.string.check_result_fail),
                    IEnjoyApp.instance.getString(R.string.check_result_timeout),
                    IEnjoyApp.instance.getString(R.string.check_search_result_empty),
                    IEnjoyApp.instance.getString(R.string.check_playUrl_result_empty),
                ).joinToString(",")
                viewModelScope.launch(Dispatchers.IO) {
                    // Passes all four failure labels joined by commas in one call. These are the
                    // labels that showResult and the timeout path may have added as groups.
                    source.removeGroup(comma)
                    getAppDb().getSourceDao().update(source)
                }
            } else {
                showResult(source, R.string.check_playUrl_result, R.string.check_playUrl_result_empty)
            }
        }
    }

    /**
     * pendingUrls and checkedSourceUrls are cleared only when a job exists. The dispatcher is
     * closed in every case.
     */
    fun release() {
        CancelHelper.cancelByTag("checkSourceTag")
        val job = checkJob
        if (job != null) {
            job.cancel()
            checkJob = null
            pendingUrls.clear()
            uiState.update { state ->
                state.copy(
                    checkedSourceUrls = emptyList()
                )
            }
        }
       dispatcher.close()
    }

    fun dispatch(event: ListEvent) {
        when (event) {
            is CheckVideoSource -> {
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
                viewModelScope.launch(Dispatchers.IO) { deleteSources(event.list) }
            }
            is ShowAddMenu -> {
                uiState.update { it.copy(showAddMenu = event.show) }
            }
            is SetAllSelected -> {
                uiState.update { it.copy(allSelected = event.selected) }
            }
            is SelectGroup -> {
                // Changing the group filter drops the current selection. An empty group string
                // means no filter.
                uiState.update {
                    it.copy(
                        selectedSourceUrls = emptyList(),
                        allSelected = false,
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
                viewModelScope.launch(Dispatchers.IO) { importFromLocal(event.context, event.uri, event.showLoading) }
            }
            is ImportSourcesFromText -> {
                viewModelScope.launch(Dispatchers.IO) { importFromText(event.text) }
            }
            is SelectedChange -> {
                viewModelScope.launch(Dispatchers.IO) { setSelected(event.item, event.checked) }
            }
            is SelectAll -> {
                viewModelScope.launch(Dispatchers.IO) { selectAll(event.lists, event.state) }
            }
            is RenameGroup -> {
                viewModelScope.launch(Dispatchers.IO) { renameGroup(event.oldName, event.newName) }
            }
            is RevertSelection -> {
                viewModelScope.launch(Dispatchers.IO) { this@SourceViewModel.revertSelection() }
            }
            is SetOldGroup -> {
                uiState.update {
                    it.copy(
                        oldGroup = event.group,
                        editable = event.isEdit,
                        currentGroup = event.group
                    )
                }
            }
            is AddGroup -> {
                // Blank names collapse to the empty string before they reach the DAO.
                val group = event.group.ifBlank { "" }
                viewModelScope.launch(Dispatchers.IO) { addGroup(group) }
            }
            is RemoveGroup -> {
                val group = event.group.ifBlank { "" }
                viewModelScope.launch(Dispatchers.IO) { removeGroup(group) }
            }
            is SetGroup -> {
                val group = event.group.ifBlank { "" }
                viewModelScope.launch(Dispatchers.IO) { setGroup(group) }
            }
            is DeleteGroup -> {
                val group = event.group.ifBlank { "" }
                viewModelScope.launch(Dispatchers.IO) { deleteGroup(group) }
            }
            is EnableSelected -> {
                viewModelScope.launch(Dispatchers.IO) { enableSelected(event.enabled) }
            }
            is ShowUrlImportDialog -> {
                uiState.update {
                    if (event.show) {
                        it.copy(showAddMenu = false, showUrlImportDialog = true)
                    } else {
                        it.copy(showUrlImportDialog = false, resultMsg = null)
                    }
                }
            }
            is SetNetworkSourceUrl -> {
                uiState.update {
                    // Typing a new URL clears any pending result message.
                    if (it.resultMsg != null) {
                        it.copy(networkSourceUrl = event.url, resultMsg = null)
                    } else {
                        it.copy(networkSourceUrl = event.url)
                    }
                }
            }
            is ShowDeleteDialog -> {
                uiState.update { it.copy(showDeleteDialog = event.show) }
            }
            is ShowTextImportDialog -> {
                uiState.update { it.copy(showAddMenu = false, showTextImportDialog = event.show) }
            }
            is CancelEditGroup -> {
                uiState.update { it.copy(editable = false) }
            }
            is SetCurrentGroup -> {
                uiState.update { it.copy(currentGroup = if (event.group.isBlank()) "" else event.group) }
            }
            is DismissImportResult -> {
                setLoading(false)
            }
            is FindSelected -> {
                viewModelScope.launch(Dispatchers.IO) { findSelected(event.find) }
            }
            is SaveSource -> {
                saveSource(event.videoSource, event.forceReplace)
            }
            is TopSources -> {
                // The first source is read again for each item, so the last item in the list ends
                // up on top. Example: with the first order at 0, A becomes -1 and then B becomes
                // -2.
                viewModelScope.launch(Dispatchers.IO) { event.list.forEach { topSource(it) } }
            }
            is BottomSources -> {
                // The last source is read again for each item, so the list keeps its order at the
                // bottom. The last item in the list ends up last.
                viewModelScope.launch(Dispatchers.IO) { event.list.forEach { bottomSource(it) } }
            }
            is ShowErrorMsg -> {
                uiState.update { it.copy(resultMsg = event.msg) }
            }
            is StartCheck -> {
                startChecking()
            }
            is SetKeyword -> {
                uiState.update {
                    // Editing the keyword clears the empty-keyword error that startChecking sets.
                    if (it.keywordError != null) {
                        it.copy(keywordError = null, keyword = event.keyword)
                    } else {
                        it.copy(keyword = event.keyword)
                    }
                }
            }
            is ShowCheckDialog -> {
                uiState.update {
                    if (event.show) {
                        it.copy(showMoreMenu = false, showCheckDialog = true)
                    } else {
                        it.copy(keywordError = null, showCheckDialog = false)
                    }
                }
            }
            is ShowMoreMenu -> {
                uiState.update { it.copy(showMoreMenu = event.show) }
            }
            is ShowAddGroupDialog -> {
                uiState.update {
                    it.copy(currentGroup = "", showMoreMenu = false, showAddGroupDialog = event.show)
                }
            }
            is ShowRemoveGroupDialog -> {
                uiState.update {
                    it.copy(currentGroup = "", showMoreMenu = false, showRemoveGroupDialog = event.show)
                }
            }
            is InputGroupName -> {
                uiState.update { it.copy(currentGroup = event.name) }
            }
            is ChangeGroupName -> {
                uiState.update { it.copy(currentGroup = event.name) }
            }
            is StopCheck -> {
                resetState()
            }
            is SearchSourceTextChange -> {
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
