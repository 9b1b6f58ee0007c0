/*
 * Drives the video detail page: it holds one DetailUiState flow that the UI reads and that
 * handleEvent, the load helpers and the search and device-search callbacks all update. The video
 * comes from the saved state as JSON, and init fills the page from storage or the video's source.
 * Picking an episode starts a load kept in loadJob, and getPlayUrl turns the episode into a
 * playable URL, either directly or through the lazily made WebView sniffer. Source searches and
 * device searches run through the lazily made VideoSearchManager and ControlPointHolder, and
 * onCleared stops all of them together with any running load.
 */
package com.android.ienjoy.app.ui.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.model.VideoPlayerSource
import app.toast.GsonHolder
import com.google.gson.reflect.TypeToken
import app.components.EmptyState
import app.components.ErrorState
import app.components.LoadingState
import app.components.ParsingState
import app.components.SuccessState
import app.http.HttpUtils
import app.http.WebViewSniffer
import app.http.launchWithTimeout
import app.ui.detail.AddFavorite
import app.ui.detail.CancelSearch
import app.ui.detail.ChangeAirPlayDialog
import app.ui.detail.ChangeDetailInfoDialogState
import app.ui.detail.ChangeDialogState
import app.ui.detail.ChangeFullScreenState
import app.ui.detail.ChangeOpenBrowserTipState
import app.ui.detail.ChangePlayLine
import app.ui.detail.ChangePlayLineDialogState
import app.ui.detail.DetailAction
import app.ui.detail.DetailUiState
import app.ui.detail.HidePlayerVisible
import app.ui.detail.OnAutoPlayNextChange
import app.ui.detail.PlayUrlLoader
import app.ui.detail.RefreshPlayUrl
import app.ui.detail.RemoveFavorite
import app.ui.detail.SaveDurWatchPos
import app.ui.detail.SearchButtonOnClick
import app.ui.detail.SearchDevice
import app.ui.detail.SetVideoSkip
import app.ui.detail.UpdatePlayPos
import app.ui.detail.UpdateVideoBySource
import app.ui.detail.UpdateVideoLine
import app.ui.detail.UpdateVideoProgress
import app.ui.detail.copy
import app.ui.detail.fetchPlayPage
import app.ui.detail.loadUrlInWebView
import app.ui.detail.resolvePlayUrls
import app.ui.detail.restoreVideoDetail
import app.ui.detail.saveFavoriteJob
import app.ui.detail.updateVideoLine
import app.dlna.ControlPointHolder
import app.dlna.TimeoutCoroutine
import app.dlna.UrlResolver
import app.dlna.VideoFetcher
import app.dlna.VideoSearchManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class DetailViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * The saved "video" argument is parsed as JSON into a Video; a missing argument, a parse
     * failure or a result that is not a Video all fall back to Video.empty, so the page always has
     * a video.
     */
    val video = savedStateHandle.get<String>("video")?.let {
        runCatching {
            GsonHolder.getGson().fromJson<Any>(it, object : TypeToken<Video>() {}.type) as? Video
        }.getOrNull()
    } ?: Video.empty

    /**
     * The one running page load; startPlayback stores its job here, and stopLoad, onCleared and
     * UpdatePlayPos cancel it before a new load starts.
     */
    @JvmField
    var loadJob: Job? = null

    /** Cancels the running load, if any; loadJob keeps the cancelled job. */
    fun cancelLoadJob() {
        loadJob?.cancel()
    }

    /**
     * The single source of page state, created with the parsed video and its last watched line;
     * every update goes through update, so concurrent writers from IO and Main do not lose each
     * other's changes.
     */
    @JvmField
    val uiState: MutableStateFlow<DetailUiState> = MutableStateFlow(
        DetailUiState(
            video = video,
            durWatchLine = video.durWatchLine,
        )
    )

    /**
     * Read-only view of uiState for the UI.
     */
    val uiStateHolder: StateFlow<DetailUiState> = uiState.asStateFlow()

    fun getPlayer(): VideoSearchManager = player.value
    /**
     * The helpers below are built on first access only and share viewModelScope, so coroutines
     * they launch end with the ViewModel.
     */
    @JvmField
    val webFetcher = lazy { WebViewSniffer(viewModelScope) }
    @JvmField
    val countdownTimer = lazy { ControlPointHolder(viewModelScope) }
    private val player = lazy { VideoSearchManager(viewModelScope) }

    /**
     * The favourite flag, a stored copy of the video with its play lines, or a fetch from the
     * video's source (when a stored source matches its sourceUrl) fill the page.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            restoreVideoDetail(this@DetailViewModel)
        }
    }

    /**
     * sourceLoadingState tells whether a source search is still running, which CancelSearch,
     * SearchButtonOnClick and onCleared check before stopping it.
     */
    fun setLoading(isLoading: Boolean) {
        uiState.update { it.copy(sourceLoadingState = isLoading) }
    }

    // 按播放规则解析真实播放地址，找不到源时标记加载失败
    suspend fun getPlayUrl(playUrl: PlayUrl) {
        // The URL is rewritten in steps: the source's webJs result replaces it when it yields a
        // value, then the urlRegex match replaces it when one is found; a failing or empty step
        // leaves the previous URL in place.
        var url = playUrl.url
        val source = appDb.sourceDao.getSourceByUrl(uiState.value.video.sourceUrl)
        // Without the video's source no rule can be applied, so the parse is marked failed.
        if (source == null) {
            coroutineContext.ensureActive()
            uiState.update { it.copy(parseState = ErrorState.INSTANCE) }
            return
        }
        if (source.playRule.webJs.isNotBlank()) {
            runCatching {
                VideoFetcher.fetchJsVariable(url, source.playRule.webJs, source)?.toString()
            }.getOrNull()?.let { url = it }
        }
        // The ensureActive checks between the slow steps stop a cancelled load from writing state
        // or opening the player after the user picked another episode.
        coroutineContext.ensureActive()
        if (source.playRule.urlRegex.isNotBlank()) {
            VideoFetcher.applyRegexRule(source.playRule.urlRegex, url)?.let { url = it }
        }
        coroutineContext.ensureActive()
        // A URL that already is a video plays with the source's headers; any other page is loaded
        // in the WebView, whose requests are sniffed with the parsing rules.
        val header = source.parseHeader()
        // The sniffer (made on Main) loads the parsing rules the check below uses.
        withContext(Dispatchers.Main) { webFetcher.value }
        val videoUrl = UrlResolver.likeMatch(url, header)
        coroutineContext.ensureActive()
        if (videoUrl != null) {
            // The resolved URL and the source's headers go on as one VideoPlayerSource.
            DetailEventHandler(2, this).invoke(VideoPlayerSource(videoUrl, header))
        } else {
            // The URL is passed in a Ref holder so loadUrlInWebView works on the same value the
            // rules produced.
            val urlRef = Ref.ObjectRef<String>().apply { element = url }
            // The WebView lives on Main.
            withContext(Dispatchers.Main) {
                loadUrlInWebView(this@DetailViewModel, urlRef, source)
            }
        }
    }

    /**
     * The search is cancelled on Main, and loadJob is cancelled and cleared so a later load starts
     * without an old one still writing state.
     */
    suspend fun stopLoad() {
        withContext(Dispatchers.Main) {
            getPlayer().cancelSearch()
        }
        loadJob?.cancel()
        loadJob = null
    }

    public override fun onCleared() {
        super.onCleared()
        // viewModelScope is already cancelled when onCleared runs, so the WebView release is
        // launched on a fresh Main scope.
        CoroutineScope(Dispatchers.Main).launch {
            webFetcher.value.release()
        }
        loadJob?.cancel()
        loadJob = null
        // Requests tagged "getPlayUrl" are dropped so none finishes after the page is gone.
        HttpUtils.cancelByTag("getPlayUrl")
        // A search still in progress is stopped with stopSearch; otherwise cancelSearch is used.
        if (uiState.value.sourceLoadingState) {
            getPlayer().stopSearch(null)
        } else {
            getPlayer().cancelSearch()
        }
        // Stops any device search countdown still running.
        countdownTimer.value.cancelJob()
    }

    fun handleEvent(event: DetailAction) {
        when (event) {
            is UpdatePlayPos -> {
                // The picked episode becomes the watched one (its position restarts unless it is
                // the one watched last) and the player opens while its URL is resolved.
                val current = uiState.value
                // indexOf gives -1 when the episode is not in the current line's list.
                val index = current.currentPlayUrlList.indexOf(event.playUrl)
                val sameEpisode = index == current.video.durWatchIndex && current.currentPlayLine == current.video.durWatchLine
                val video = current.video.copy(
                    durWatchLine = current.currentPlayLine, durWatchIndex = index, durWatchTitle = event.playUrl.title,
                    durWatchPos = if (sameEpisode) current.video.durWatchPos else 0, durWatchTime = System.currentTimeMillis(),
                )
                uiState.update {
                    // videoPlayerSource is cleared so the player shows parsing until the new URL
                    // arrives.
                    it.copy(video = video, playerVisible = true, parseState = ParsingState.INSTANCE, videoPlayerSource = null)
                }
                loadJob?.cancel()
                // PlayUrlLoader saves the video to the history and resolves the URL (kept in loadJob).
                viewModelScope.launch(Dispatchers.IO, block = PlayUrlLoader(event.playUrl, this, null) as suspend CoroutineScope.() -> Unit)
            }

            is ChangeDialogState -> {
                uiState.update { it.copy(dialogState = event.state) }
            }

            is AddFavorite -> {
                // The video is read from uiState before launching, so the row stored is the one
                // shown when the event arrived.
                val video = uiState.value.video
                viewModelScope.launch(Dispatchers.IO) {
                    saveFavoriteJob(video, this@DetailViewModel, FavoriteToast.Added)
                }
            }

            is RemoveFavorite -> {
                val video = uiState.value.video
                viewModelScope.launch(Dispatchers.IO) {
                    // The favourite row is deleted by detailUrl; the flag and the toast follow
                    // only after the delete returns.
                    appDb.videoFavoriteDao.delete(video.detailUrl)
                    uiState.update { it.copy(isFavorite = false) }
                    FavoriteToast.Removed()
                }
            }

            is ChangePlayLine -> {
                uiState.update {
                    // Switching lines replaces only the episode list shown, not the watched line
                    // stored on the video, and leaves full screen.
                    it.copy(currentPlayUrlList = event.playUrls, currentPlayLine = event.index, isFullScreen = false)
                }
            }

            is CancelSearch -> {
                // 如果没解析完成，就中断
                if (uiState.value.sourceLoadingState) {
                    // sourceLoadingState is cleared only by the callback that runs when the stop
                    // completes.
                    getPlayer().stopSearch { setLoading(false) }
                }
                // The loading dialog closes at once, even while the stop is still completing.
                uiState.update { it.copy(showLoadingDialog = false) }
            }

            is UpdateVideoLine -> {
                val video = uiState.value.video
                viewModelScope.launch(Dispatchers.IO) {
                    // The chosen line is stored by name and sourceUrl, so it only reaches an
                    // already saved history row.
                    appDb.videoDao.updatePlayFrom(video.name, video.sourceUrl, event.line)
                }
            }

            is SetVideoSkip -> {
                val start = event.start
                val end = event.end
                // Kept on the page's video too, so the next episode starts with them.
                uiState.update { it.copy(video = it.video.copy(skipStart = start, skipEnd = end)) }
                // The video is read after the update so the stored skip matches the page's values.
                val video = uiState.value.video
                viewModelScope.launch(Dispatchers.IO) {
                    appDb.videoDao.updateSkip(video.sourceUrl, video.name, start, end)
                }
            }

            is ChangeAirPlayDialog -> {
                // Opening the cast dialog starts a device search with its countdown, and closing
                // it cancels that countdown.
                if (event.state) {
                    startCountdown()
                } else {
                    countdownTimer.value.cancelJob()
                }
                uiState.update { it.copy(showAirPlayDialog = event.state) }
            }

            is SearchDevice -> {
                startCountdown()
            }

            is SearchButtonOnClick -> {
                // Outstanding play URL requests are dropped before a new source search.
                HttpUtils.cancelByTag("getPlayUrl")
                uiState.update { it.copy(showLoadingDialog = true) }
                val key = event.key
                // A blank key only shows the loading dialog and starts no search.
                if (key.isNotBlank()) {
                    // 如果没解析完成，就中断
                    if (uiState.value.sourceLoadingState) {
                        getPlayer().stopSearch { setLoading(false) }
                    }
                    // Results are cleared before the new search so those of the old key do not mix
                    // in.
                    uiState.update { it.copy(searchVideos = emptyList()) }
                    // Each source's results are appended as they arrive. The start callback sets
                    // loading; the finish and nothing-to-search callbacks both clear it.
                    getPlayer().startSearch(
                        key,
                        null,
                        DetailEventHandler(4, this),
                        { setLoading(true) },
                        { setLoading(false) },
                        { setLoading(false) },
                    )
                }
            }

            is UpdateVideoProgress -> {
                val position = event.position
                val duration = event.duration
                val video = uiState.value.video
                viewModelScope.launch(Dispatchers.IO) {
                    // Unlike SaveDurWatchPos, this writes only the stored row and leaves the
                    // page's video unchanged.
                    appDb.videoDao.updateDurWatchPos(video.sourceUrl, video.name, position, duration)
                }
            }

            is SaveDurWatchPos -> {
                updateProgress(event.position, event.duration)
            }

            is HidePlayerVisible -> {
                uiState.update { it.copy(playerVisible = false) }
                // Hiding the player saves the position it reached.
                updateProgress(event.position, event.duration)
            }

            is RefreshPlayUrl -> {
                viewModelScope.launch(Dispatchers.IO) {
                    stopLoad()
                    val video = uiState.value.video
                    // The current load is stopped before the page is fetched again from the
                    // network; without a stored source nothing reloads.
                    val source = appDb.sourceDao.getSourceByUrl(video.sourceUrl) ?: return@launch
                    startPlayback(video, source, true)
                }
            }

            is ChangeDetailInfoDialogState -> {
                uiState.update {
                    // Opening the detail info dialog closes the other dialog so only one is shown.
                    if (event.state) {
                        it.copy(dialogState = false, showDetailInfoDialog = true)
                    } else {
                        it.copy(showDetailInfoDialog = false)
                    }
                }
            }

            is ChangePlayLineDialogState -> {
                uiState.update { it.copy(playLineDialogState = event.state) }
            }

            is OnAutoPlayNextChange -> {
                viewModelScope.launch(Dispatchers.IO) {
                    updateVideoLine(this, this@DetailViewModel, event)
                }
            }

            is ChangeFullScreenState -> {
                uiState.update { it.copy(isFullScreen = event.state) }
            }

            is UpdateVideoBySource -> {
                // The old video is read before the switch, since its row is what the history swap
                // deletes.
                val current = uiState.value.video
                val video = event.video.toVideo()
                // Any running source search is stopped before the page switches source.
                handleEvent(CancelSearch)
                viewModelScope.launch(Dispatchers.IO) {
                    stopLoad()
                    // A watched video moves its history entry to the picked source.
                    if (uiState.value.isWatched) {
                        appDb.videoDao.delete(arrayOf(current))
                        appDb.videoDao.insert(arrayOf(video))
                    }
                    uiState.update {
                        // The old source's lines and episodes are cleared so none of them can be
                        // picked while the new source loads.
                        it.copy(
                            video = video, playLines = emptyList(), playUrls = emptyList(),
                            currentPlayUrlList = emptyList(), currentPlayLine = video.durWatchLine,
                        )
                    }
                    val source = appDb.sourceDao.getSourceByUrl(video.sourceUrl) ?: return@launch
                    // The new page is loaded without forcing a network fetch.
                    startPlayback(video, source, false)
                }
            }

            // 确认跳转弹窗
            is ChangeOpenBrowserTipState -> {
                uiState.update { it.copy(openBrowserTipState = event.state) }
            }
        }
    }

    fun startPlayback(video: Video, source: VideoSource, refreshHtml: Boolean) {
        // The play page is fetched (from the network when refreshHtml is set) and its lines and
        // episodes go to the state; the load is limited to 15 s.
        var job: Job? = null
        // The load runs with a 15000 ms limit; errors are only printed, and the loading flag is
        // set at start and cleared at the end on success, failure or timeout.
        job = launchWithTimeout(
            viewModelScope,
            { resolvePlayUrls(video, source, this@DetailViewModel, refreshHtml, fetchPlayPage(video, source, refreshHtml)) },
            { uiState.update { it.copy(isLoading = true) } },
            null,
            { e -> e.printStackTrace() },
            {
                uiState.update { it.copy(isLoading = false) }
                // loadJob is cleared only when it still holds this job, so a load that finishes
                // late does not drop the handle of a newer one.
                if (loadJob === job) loadJob = null
            },
            null,
            15000L,
        )
        // Stored after launch so stopLoad and later loads can cancel it.
        loadJob = job
    }

    fun updateProgress(position: Long, duration: Long) {
        // Progress is kept only when a player source exists, so a position reported before any URL
        // was resolved is ignored.
        if (uiState.value.videoPlayerSource != null) {
            // Kept on the page's video too, so reopening the episode resumes there.
            uiState.update { it.copy(video = it.video.copy(durWatchPos = position, duration = duration)) }
            viewModelScope.launch(Dispatchers.IO) {
                // The video is read inside the coroutine, after the update above, so the row gets
                // the same values as the page.
                val video = uiState.value.video
                appDb.videoDao.updateDurWatchPos(video.sourceUrl, video.name, position, duration)
            }
        }
    }

    fun startCountdown() {
        val timer = countdownTimer.value
        // 重新开始前先取消上一次
        if (timer.job != null) {
            timer.cancelJob()
        }
        timer.job = timer.scope.launch(Dispatchers.IO) {
            // The device list is emptied when the search starts; when it ends, on time-out or
            // failure alike, an empty list shows the empty state.
            TimeoutCoroutine(
                { searchEnded() },
                timer,
                { uiState.update { it.copy(deviceSearchState = LoadingState, devices = emptyList()) } },
                { searchEnded() },
                DetailEventHandler(3, this@DetailViewModel),
            )
        }
    }

    private fun searchEnded() {
        uiState.update {
            // Example: a search that ends with no devices shows EmptyState, while one with two
            // devices found shows SuccessState.
            it.copy(deviceSearchState = if (it.devices.isEmpty()) EmptyState else SuccessState.INSTANCE)
        }
    }
}
