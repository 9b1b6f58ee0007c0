/*
 * Keeps all home-screen state in one MutableStateFlow of HomeState and turns each HomeEvent into
 * an update of it or a coroutine. Saved videos reach the state through a database flow collected
 * from init. Refresh puts the detail URLs of the filtered videos into pendingUrls and starts a
 * single drain job on a nine-thread pool. fetchDetail moves a URL from pendingUrls into activeUrls
 * and starts a timed fetch, and onUrlFinished removes it again. Searches go through controller and
 * append their results as they arrive, and onCleared stops the search, the drain job and the pool.
 */
package com.android.ienjoy.app.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.getSourceDao
import com.android.ienjoy.app.data.getVideoDao
import com.android.ienjoy.app.data.entities.Video
import app.home.jobs.CancelSearch
import app.home.jobs.ChangeFilterKey
import app.home.jobs.ChangeFilterState
import app.home.jobs.ChangeOpenDialog
import app.home.jobs.ChangeSelectedList
import app.home.jobs.CleanFilterKey
import app.home.jobs.DeleteHistory
import app.home.jobs.EnterEditMode
import app.home.jobs.ExitEditMode
import app.home.jobs.HideSourceDialog
import app.home.jobs.HomeEvent
import app.home.jobs.HomeState
import app.home.jobs.OpenSourceDialog
import app.home.jobs.Refresh
import app.home.jobs.SelectAll
import app.home.jobs.StartSearch
import app.home.jobs.UpdateVideoUseSource
import app.home.jobs.ClearHistoryCoroutine
import app.home.jobs.FetchVideoSourceCoroutine
import app.home.jobs.ListStateCollector
import app.home.jobs.PendingQueueDrainer
import app.home.jobs.ResolveVideoSourcesCoroutine
import app.home.jobs.SourceCountLoader
import app.home.jobs.ToggleVideoSelection
import app.home.jobs.VideoFilterUpdater
import app.home.jobs.VideoSaver
import app.home.jobs.copy
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.model.SearchVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.dlna.VideoSearchManager
import app.components.LoadingState
import app.http.launchWithTimeout
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors

class HomeViewModel : ViewModel() {

    /**
     * Detail URLs waiting to be checked. They are taken from the head one at a time by
     * fetchDetail. Pool threads and Refresh share it, so it is a synchronized list; a read and a
     * write that must happen together lock the list.
     */
    val pendingUrls: MutableList<String> = Collections.synchronizedList(ArrayList<String>())
    /**
     * URLs whose fetch is running. It is a copy-on-write set, so copying it into onCheckList gives
     * a snapshot while pool threads add and remove entries.
     */
    val activeUrls = CopyOnWriteArraySet<String>()

    /**
     * Not null while a drain job exists, and Refresh does nothing during that time.
     */
    var fetchJob: Job? = null
    /**
     * Runs the drain job and the timed fetches. It is closed in onCleared.
     */
    private val dispatcher = Executors.newFixedThreadPool(9).asCoroutineDispatcher()
    /**
     * The screen stays in LoadingState until the first database emission.
     */
    private val _uiState =
        MutableStateFlow(
            HomeState(
                videoList = emptyList(),
                screenState = LoadingState,
                currentVideo = Video.empty,
                openDialog = false,
                searchResult = emptyList(),
                changeSourceDialog = false,
                searchDialog = false,
                searchLoadingState = false,
                isAutoRefreshed = false,
                onCheckList = emptyList(),
                isEditMode = false,
                selectedList = emptyList(),
                isRefreshing = false,
                filterState = false,
                filterKey = "",
            )
        )
    @JvmField
    val uiState = _uiState
    /**
     * Created on first use. onCleared always touches it, so it gets created there if no search
     * ever ran.
     */
    val controller by lazy { VideoSearchManager(viewModelScope) }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission sets the list with the success state, or the empty state.
            appDb.videoDao.flowAll().collect(ListStateCollector(this@HomeViewModel, 0))
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The user guide shows while no source is enabled.
            SourceCountLoader(this, this@HomeViewModel).load()
        }
    }

    fun setLoading(loading: Boolean) {
        _uiState.update { it.copy(searchLoadingState = loading) }
    }

    // 取出队列中的第一个地址并获取其详情
    suspend fun fetchDetail() {
        // The head is read under the list lock but stays in the queue until one of the branches
        // below removes it. An empty queue returns at once.
        val url = synchronized(pendingUrls) { pendingUrls.firstOrNull() } ?: return
        //防止重复加入
        if (activeUrls.contains(url)) {
            pendingUrls.remove(url)
            return
        }
        val video = appDb.getVideoDao().getAsync(url)
        if (video == null) {
            pendingUrls.remove(url)
            return
        }
        // The source is looked up through the stored video's sourceUrl. Without a source, the URL
        // is dropped and never fetched.
        val source = appDb.getSourceDao().getSourceByUrl(video.sourceUrl)
        if (source != null) {
            pendingUrls.remove(video.detailUrl)
            activeUrls.add(url)
            _uiState.update {
                // Copied so that the state keeps a fixed list rather than a view of the live set.
                it.copy(onCheckList = ArrayList(activeUrls))
            }
            // The fetch and resolve lambdas run on the pool with a 15000L limit. The onUrlFinished
            // lambda is what removes the URL from activeUrls and may end the refreshing state.
            launchWithTimeout(
                viewModelScope,
                { FetchVideoSourceCoroutine(source, video)() },
                null,
                { ResolveVideoSourcesCoroutine(source, video, this@HomeViewModel).resolve(it) },
                null,
                { onUrlFinished(video.detailUrl) },
                null,
                15000L,
                dispatcher
            )
        } else {
            pendingUrls.remove(video.detailUrl)
        }
    }

    /**
     * Once no URL is queued or active, the refreshing flag and the check list are reset
     * together. Otherwise the check list shows the URLs that are still active.
     */
    fun onUrlFinished(url: String) {
        // The URL is removed before the emptiness check, so finishing the last active URL counts
        // as done. For example, with pendingUrls empty and activeUrls {a}, finishing a clears
        // isRefreshing and onCheckList, while an active b would leave onCheckList as [b].
        activeUrls.remove(url)
        if (pendingUrls.isEmpty() && activeUrls.isEmpty()) {
            _uiState.update {
                it.copy(isRefreshing = false, onCheckList = emptyList())
            }
        } else {
            _uiState.update { state ->
                state.copy(
                    onCheckList = ArrayList(activeUrls)
                )
            }
        }
    }

    /**
     * A search that is still loading is stopped without a callback, and otherwise it is cancelled.
     * The drain job is then cancelled, and closing the pool shuts down its threads.
     */
    override fun onCleared() {
        super.onCleared()
        if (_uiState.value.searchLoadingState)
            controller.stopSearch(null)
        else controller.cancelSearch()
        fetchJob?.cancel()
        fetchJob = null
        dispatcher.close()
    }

    fun onEvent(event: HomeEvent) {
        when (event) {
            is EnterEditMode -> {
                val video = event.video
                // Only when editMode reads false is isEditMode set and the pressed video's
                // selection toggled, so the press that enters edit mode also selects that video.
                if (!_uiState.value.editMode) {
                    _uiState.update {
                        it.copy(isEditMode = true)
                    }
                    viewModelScope.launch(
                        Dispatchers.IO,
                        block = ToggleVideoSelection(video, this, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            is ChangeFilterKey -> {
                // The selection is cleared so that videos picked under the old filter do not stay
                // selected once they are hidden.
                _uiState.update {
                    it.copy(selectedList = emptyList(), filterKey = event.key)
                }
            }

            is HideSourceDialog -> {
                _uiState.update {
                    it.copy(changeSourceDialog = false)
                }
            }

            is Refresh -> {
                // A second Refresh while a drain job exists queues nothing and does not change the
                // flags.
                if (fetchJob == null) {
                    _uiState.value.run {
                        // Only the listed videos, those whose name contains filterKey, are queued.
                        videoList.filter {
                            it.name.contains(filterKey)
                        }
                    }.also {
                        it.forEach {
                            // The check and the add share one lock so that they cannot interleave
                            // with another writer. With videos [a, b] and pendingUrls [a], only b
                            // is added, and a URL that is being fetched is skipped.
                            synchronized(pendingUrls) {
                                if (!pendingUrls.contains(it.detailUrl) && !activeUrls.contains(it.detailUrl))
                                    pendingUrls.add(it.detailUrl)
                            }
                        }
                    }
                    // A false state marks isAutoRefreshed without showing the refreshing
                    // indicator, and a true state sets isRefreshing.
                    if (!event.state) {
                        _uiState.update {
                            it.copy(isAutoRefreshed = true)
                        }
                    } else _uiState.update {
                        it.copy(isRefreshing = true)
                    }
                    // The job starts lazily so that fetchJob is assigned before its body runs. An
                    // eager start could clear fetchJob first and then have the assignment leave a
                    // finished job that blocks every later Refresh.
                    synchronized(this) {
                        fetchJob = viewModelScope.launch(dispatcher, CoroutineStart.LAZY) {
                            // The loop ends when the queue is empty or the job is cancelled.
                            // Clearing fetchJob then allows the next Refresh to start.
                            // At most 9 URLs are checked at once.
                            PendingQueueDrainer(this, this@HomeViewModel).drain()
                            fetchJob = null
                        }
                        fetchJob?.start()
                    }
                }
            }

            is OpenSourceDialog -> {
                // A null video leaves the dialog closed.
                event.video?.let {
                    _uiState.update {state ->
                        state.copy(
                            currentVideo = it,
                            changeSourceDialog = true
                        )
                    }
                }
                //打开更换线路对话框
            }
            is CancelSearch -> {
                // Only a running search is stopped, and its callback clears the loading flag. The
                // dialog closes in either case.
                if (_uiState.value.searchLoadingState)
                    controller.stopSearch { setLoading(false) }
                _uiState.update {
                    it.copy(
                        searchDialog = false
                    )
                }
                //取消搜索
            }

            is StartSearch -> {
                val text = event.key
                // Blank input starts nothing and keeps the current results.
                if (!text.isBlank()) {
                    // A running search is stopped and the old results are cleared before the new
                    // search begins.
                    if (_uiState.value.searchLoadingState) {
                        controller.stopSearch { setLoading(false) }
                    }
                    _uiState.update {
                        it.copy(searchVideos = emptyList(), searchDialog = true)
                    }
                    // The last two callbacks both clear the loading flag, so loading ends
                    // whichever of them fires.
                    controller.startSearch(
                        text,
                        null,
                        { searchResult ->
                            // Each source's results are appended as they arrive.
                            _uiState.update {
                                it.copy(searchVideos = it.searchVideos + (searchResult as List<SearchVideo>))
                            }
                        },
                        {
                            setLoading(true)
                        },
                        {
                            // Every source has answered; the dialog stays open for the pick.
                            setLoading(false)
                        },
                        {
                            setLoading(false)
                        }
                    )
                }
                //开始搜索
            }

            is DeleteHistory -> {
                // 执行清空操作
                viewModelScope.launch(Dispatchers.IO) {
                    // Only the selected entries are deleted, and edit mode ends. The dialog closes
                    // only if the delete returns without throwing.
                    ClearHistoryCoroutine(this@HomeViewModel)()
                    _uiState.update {
                        it.copy(openDialog = false)
                    }
                }
            }

            is ChangeOpenDialog -> {
                _uiState.update {
                    it.copy(openDialog = event.state)
                }
            }

            is UpdateVideoUseSource -> {
                val video = event.video
                val onSuccess = event.onSuccess
                // The save runs on IO, and onSuccess is handed to VideoSaver with the chosen
                // video.
                viewModelScope.launch(Dispatchers.IO) {
                    VideoSaver(this@HomeViewModel, video, onSuccess as (Video) -> Unit).save()
                }
            }

            is ChangeSelectedList -> {
                //标记视频被选中
                viewModelScope.launch(
                    Dispatchers.IO,
                    block = ToggleVideoSelection(event.video, this, null) as suspend CoroutineScope.() -> Unit
                )
            }

            is SelectAll -> {
                //标记当前所有视频被选中
                viewModelScope.launch(Dispatchers.IO) {
                    // event.state decides whether the filtered videos are selected or unselected.
                    VideoFilterUpdater(this, this@HomeViewModel, event.state).update()
                }
            }

            is ChangeFilterState -> {
                _uiState.update {
                    it.copy(filterState = event.state)
                }
            }

            is CleanFilterKey -> {
                // Clearing the key also turns the filter off, so the full list shows again.
                _uiState.update {
                    it.copy(filterState = false, filterKey = "")
                }
            }

            is ExitEditMode -> {
                // Leaving edit mode drops the selection, so no stale selection remains when edit
                // mode is entered again.
                _uiState.update {
                    it.copy(isEditMode = false, selectedList = emptyList())
                }
            }
        }
    }
}
