package com.android.ienjoy.app.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.ienjoy.app.data.appDb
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
import u69b.u5f0
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors

class HomeViewModel : ViewModel() {

    /**
     * Detail URLs waiting to be checked. They are taken from the head one at a time by
     * fetchDetail.
     */
    private val pendingUrls = ArrayList<String>()
    /**
     * Detail URLs currently being checked. This set is mirrored into onCheckList.
     */
    private val activeUrls = CopyOnWriteArraySet<String>()

    private var fetchJob: Job? = null
    /**
     * A fixed pool of 9 threads runs the refresh loop and the per-video work. It is closed in
     * onCleared.
     */
    private val dispatcher = Executors.newFixedThreadPool(9).asCoroutineDispatcher()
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
                hasSource = false
            )
        )
    val uiState = _uiState.asStateFlow()
    private val controller by lazy { VideoSearchManager(viewModelScope) }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            appDb.getVideoDao().observeVideos().collect { videoList ->
                _uiState.update {
                    it.copy(videoList = videoList)
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            appDb.getSourceDao().observeSourceCount().collect { counter ->
                _uiState.update {
                    it.copy(hasSource = counter > 0)
                }
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        _uiState.update { it.copy(searchLoadingState = loading) }
    }

    // 取出队列中的第一个地址并获取其详情
    private suspend fun fetchDetail() {
        // Every path below removes the head URL from pendingUrls. Otherwise the refresh loop would
        // keep retrying the same entry.
        val url = pendingUrls.firstOrNull() ?: return
        //防止重复加入
        if (activeUrls.contains(url)) {
            // A URL that is already being checked is dropped from the queue and not started again.
            pendingUrls.remove(url)
            return
        }
        val video = appDb.getVideoDao().getAsync(url)
        // If the video no longer exists in the database, its URL is simply discarded.
        if (video == null) {
            pendingUrls.remove(url)
            return
        }
        val source = appDb.getSourceDao().getSourceByUrl(video.sourceUrl)
        if (source != null) {
            pendingUrls.remove(video.detailUrl)
            // The URL is marked active before the work starts. This lets Refresh skip re-queuing
            // it and lets onUrlFinished remove it later.
            activeUrls.add(url)
            _uiState.update {
                it.copy(onCheckList = activeUrls.toList())
            }
            u5f0.ױ(
                viewModelScope,
                { fetchVideoSource(source, video) },
                null,
                { this@HomeViewModel.resolveVideoSources(source, video) },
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
     * Once no URL is queued or active, the auto-refresh flag and the check list are reset
     * together. Otherwise the check list shows the URLs that are still active.
     */
    private fun onUrlFinished(url: String) {
        activeUrls.remove(url)
        if (pendingUrls.isEmpty() && activeUrls.isEmpty()) {
            _uiState.update {
                it.copy(isAutoRefreshed = false, onCheckList = emptyList())
            }
        } else {
            _uiState.update { state ->
                state.copy(
                    onCheckList = activeUrls.toList()
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // stopSearch is used only while a search is loading; otherwise the search is cancelled.
        if (_uiState.value.searchLoadingState)
            controller.stopSearch(null)
        else controller.cancelSearch()
        fetchJob?.cancel()
        fetchJob = null
        // The pool is closed last, after fetchJob has been cancelled.
        dispatcher.close()
    }

    fun onEvent(event: HomeEvent) {
        when (event) {
            is EnterEditMode -> {
                val video = event.video
                // Only entering edit mode toggles the pressed video. Repeated events while already
                // in edit mode do nothing.
                if (!_uiState.value.isEditMode) {
                    _uiState.update {
                        it.copy(isEditMode = true)
                    }
                    viewModelScope.launch(Dispatchers.IO) {
                        toggleVideoSelection(video) {}
                    }
                }
            }

            is ChangeFilterKey -> {
                _uiState.update {
                    // Changing the filter key always clears the current selection.
                    it.copy(selectedList = emptyList(), filterKey = event.key)
                }
            }

            is HideSourceDialog -> {
                _uiState.update {
                    it.copy(changeSourceDialog = false)
                }
            }

            is Refresh -> {
                // A non-null fetchJob means a refresh loop is already running, so the new Refresh
                // is ignored.
                if (fetchJob == null) {
                    _uiState.value.run {
                        // Only videos whose name equals filterKey are queued.
                        videoList.filter {
                            it.name == filterKey
                        }
                    }.also {
                        it.forEach {
                            // A URL is queued only if it is neither pending nor active, so nothing
                            // is checked twice.
                            if (!pendingUrls.contains(it.detailUrl) && !activeUrls.contains(it.detailUrl))
                                pendingUrls.add(it.detailUrl)
                        }
                    }
                    // A false state marks an automatic refresh; a true state shows the manual
                    // refreshing indicator.
                    if (!event.state) {
                        _uiState.update {
                            it.copy(isAutoRefreshed = true)
                        }
                    } else _uiState.update {
                        it.copy(isRefreshing = true)
                    }
                    synchronized(this) {
                        fetchJob = viewModelScope.launch(dispatcher) {
                            // The loop ends when the queue is empty or the job is cancelled.
                            // Clearing fetchJob then allows the next Refresh to start.
                            while (isActive && pendingUrls.isNotEmpty()) {
                                fetchDetail()
                            }
                            fetchJob = null
                        }
                    }
                }
            }

            is OpenSourceDialog -> {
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
                // Blank search text is ignored.
                if (!text.isBlank()) {
                    // A search that is still loading is stopped before the new one starts.
                    if (_uiState.value.searchLoadingState) {
                        controller.stopSearch { setLoading(false) }
                    }
                    _uiState.update {
                        it.copy(searchResult = emptyList(), searchDialog = true)
                    }
                    controller.startSearch(
                        text,
                        null,
                        { searchResult ->
                            _uiState.update {
                                it.copy(searchResult = searchResult)
                            }
                        },
                        {
                            setLoading(true)
                        },
                        {
                            _uiState.update {
                                it.copy(
                                    searchDialog = false
                                )
                            }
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
                    // The three tables are cleared in this order. The dialog closes only if all
                    // three calls return without throwing.
                    appDb.run {
                        getVideoDao().emptyVideoData()
                        getVideoDao().emptyVideoUrls()
                        getUrlsDao().emptyUrlData()
                    }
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
                viewModelScope.launch(Dispatchers.IO) {
                    updateVideo(video, needClear = true, onSuccess = onSuccess)
                }
            }

            is ChangeSelectedList -> {
                //标记视频被选中
                viewModelScope.launch(Dispatchers.IO) {
                    toggleVideoSelection(event.video) {}
                }
            }

            is SelectAll -> {
                //标记当前所有视频被选中
                viewModelScope.launch(Dispatchers.IO) {
                    selectAll(event.state) {}
                }
            }

            is ChangeFilterState -> {
                _uiState.update {
                    it.copy(filterState = event.state)
                }
            }

            is CleanFilterKey -> {
                _uiState.update {
                    it.copy(filterState = false, filterKey = "")
                }
            }

            is ExitEditMode -> {
                _uiState.update {
                    it.copy(isEditMode = false, selectedList = emptyList())
                }
            }
        }
    }
    fun getController() = controller
}
