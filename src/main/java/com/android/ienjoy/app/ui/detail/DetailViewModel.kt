package com.android.ienjoy.app.ui.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.google.gson.reflect.TypeToken
import common.ScreenState
import app.ui.detail.AddFavorite
import app.ui.detail.CancelSearch
import app.ui.detail.ChangeAirPlayDialog
import app.ui.detail.ChangeDetailInfoDialogState
import app.ui.detail.ChangeDialogState
import app.ui.detail.ChangeFullScreenState
import app.ui.detail.ChangeOpenBrowserTipState
import app.ui.detail.ChangePlayLine
import app.ui.detail.DetailAction
import detail.DetailUiState
import app.ui.detail.OnAutoPlayNextChange
import app.ui.detail.RefreshPlayUrl
import app.ui.detail.RemoveFavorite
import app.ui.detail.SaveDurWatchPos
import app.ui.detail.SearchButtonOnClick
import app.ui.detail.SearchDevice
import app.ui.detail.SetVideoSkip
import app.ui.detail.UpdatePlayPos
import app.ui.detail.UpdateVideoBySource
import app.ui.detail.UpdateVideoLine
import detail.UpdateVideoProgress
import helper.CountdownTimer
import helper.PlayRuleHelper
import app.dlna.VideoFetcher
import helper.WebFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.LoadError
import state.Loading
import u69b.u5f0
import util.gson
import kotlin.coroutines.coroutineContext

class DetailViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Falls back to Video.empty when the "video" entry is missing, is not valid JSON, or does not
     * parse to a Video, so the rest of the class never sees a null video.
     */
    val video = savedStateHandle.get<String>("video")?.let {
        runCatching {
            gson.fromJson<Any>(it, object : TypeToken<Video>() {}.type) as? Video
        }.getOrNull()
    } ?: Video.empty

    var loadJob: Job? = null

    val uiState: MutableStateFlow<DetailUiState> = MutableStateFlow(
        DetailUiState(
            video = video,
            durWatchLine = video.durWatchLine,
        )
    )

    val uiStateHolder: StateFlow<DetailUiState> = uiState.asStateFlow()

    fun getPlayer(): VideoFetcher = player.value
    private val webFetcher = lazy { WebFetcher() }
    private val countdownTimer = lazy { CountdownTimer() }
    private val player = lazy { VideoFetcher() }

    /**
     * Playback starts only when a stored source matches the video's sourceUrl; otherwise loadState
     * is never changed here.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            val source = appDb.sourceDao.getSourceByUrl(video.sourceUrl)
            if (source != null) {
                startPlayback(video, source, false)
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        uiState.update { it.copy(isLoading = isLoading) }
    }

    // 按播放规则解析真实播放地址，找不到源时标记加载失败
    private suspend fun getPlayUrl(playUrl: PlayUrl) {
        var url = playUrl.url
        val source = appDb.sourceDao.getSourceByUrl(uiState.value.video.sourceUrl)
        if (source == null) {
            // Each ensureActive stops a cancelled load from writing stale state or starting a
            // search after it was replaced.
            coroutineContext.ensureActive()
            uiState.update { it.copy(loadState = LoadError) }
            return
        }
        // If the web script throws or returns null, the unresolved url is kept.
        if (source.playRule.webJs.isNotBlank()) {
            runCatching {
                PlayRuleHelper.evalWebJs(url, source.playRule.webJs, source)
            }.getOrNull()?.let { url = it }
        }
        coroutineContext.ensureActive()
        // A regex that does not match leaves url as it was.
        if (source.playRule.urlRegex.isNotBlank()) {
            PlayRuleHelper.matchUrl(source.playRule.urlRegex, url)?.let { url = it }
        }
        coroutineContext.ensureActive()
        // The search runs on Main because handleEvent drives the player and updates UI state.
        withContext(Dispatchers.Main) {
            handleEvent(SearchButtonOnClick(url))
        }
    }

    private suspend fun stopLoad() {
        // The player is stopped on Main before loadJob is cancelled.
        withContext(Dispatchers.Main) {
            getPlayer().cancel()
        }
        loadJob?.cancel()
        loadJob = null
    }

    public override fun onCleared() {
        super.onCleared()
        viewModelScope.launch(Dispatchers.Main) {
            webFetcher.value.destroy()
        }
        loadJob?.cancel()
        loadJob = null
        ScreenState.log("getPlayUrl")
        // A search still in progress is cancelled with cancelSearch; otherwise cancel is used.
        if (uiState.value.isLoading) {
            getPlayer().cancelSearch(null)
        } else {
            getPlayer().cancel()
        }
        countdownTimer.value.cancelByTag()
    }

    fun handleEvent(event: DetailAction) {
        when (event) {
            is UpdatePlayPos -> {
                viewModelScope.launch(Dispatchers.IO) {
                    getPlayUrl(event.playUrl)
                }
            }

            is ChangeDialogState -> {
                uiState.update { it.copy(dialogState = event.state) }
            }

            is AddFavorite -> {
                // The video is read from uiState before launching, so the row updated is the one
                // shown when the event arrived.
                val video = uiState.value.video
                viewModelScope.launch(Dispatchers.IO) {
                    appDb.videoDao.updateFavoriteBySourceUrlName(
                        video.name,
                        video.sourceUrl,
                        true,
                        uuid = event.uuid,
                    )
                    uiState.update { it.copy(isFavorite = true) }
                }
            }

            is RemoveFavorite -> {
                val video = uiState.value.video
                viewModelScope.launch(Dispatchers.IO) {
                    appDb.videoDao.updateFavoriteBySourceUrlName(
                        video.name,
                        video.sourceUrl,
                        false,
                        uuid = event.uuid,
                    )
                    uiState.update { it.copy(isFavorite = false) }
                }
            }

            is ChangePlayLine -> {
                // A new line resets full screen, so switching lines always leaves the player
                // windowed.
                uiState.update {
                    it.copy(playUrls = event.playUrls, durWatchLine = event.index, isFullScreen = false)
                }
            }

            is CancelSearch -> {
                // 如果没解析完成，就中断
                if (uiState.value.isLoading) {
                    // isLoading is cleared only by the callback that runs when the cancel
                    // completes.
                    getPlayer().cancelSearch { setLoading(false) }
                }
                uiState.update { it.copy(showLoadingDialog = false) }
            }

            is UpdateVideoLine -> {
                viewModelScope.launch(Dispatchers.IO) {
                    appDb.videoDao.updatePlayFrom(video.name, video.sourceUrl, event.line)
                }
            }

            is SetVideoSkip -> {
                val position = event.position
                val duration = event.duration
                viewModelScope.launch(Dispatchers.IO) {
                    appDb.videoDao.updateDuration(video.sourceUrl, video.name, position, duration)
                }
            }

            is ChangeAirPlayDialog -> {
                // Opening the dialog starts a device search; closing it stops any search still
                // running.
                if (event.state) {
                    startCountdown()
                } else {
                    countdownTimer.value.cancelByTag()
                }
                uiState.update { it.copy(showAirPlayDialog = event.state) }
            }

            is SearchDevice -> {
                startCountdown()
            }

            is SearchButtonOnClick -> {
                ScreenState.log("getPlayUrl")
                // The loading dialog is shown even for a blank key, but a search starts only for a
                // non-blank key.
                uiState.update { it.copy(showLoadingDialog = true) }
                val key = event.key
                if (key.isNotBlank()) {
                    // 如果没解析完成，就中断
                    if (uiState.value.isLoading) {
                        // Any unfinished search is stopped first so its results cannot overwrite
                        // the new ones.
                        getPlayer().cancelSearch { setLoading(false) }
                    }
                    // Old results are cleared before fetching so they do not show while the new
                    // search runs.
                    uiState.update { it.copy(searchVideos = emptyList()) }
                    // The start callback sets loading; the finish and error callbacks both clear
                    // it.
                    getPlayer().fetchText(
                        key,
                        null,
                        { videos -> uiState.update { it.copy(searchVideos = videos) } },
                        { setLoading(true) },
                        { setLoading(false) },
                        { setLoading(false) },
                    )
                }
            }

            is UpdateVideoProgress -> {
                val position = event.position
                val duration = event.duration
                viewModelScope.launch(Dispatchers.IO) {
                    appDb.videoDao.updateVideoProgress(video.sourceUrl, video.name, position, duration)
                }
            }

            is SaveDurWatchPos -> {
                updateProgress(event.position, event.duration)
            }

            is RefreshPlayUrl -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // The running load is stopped before the refetch; if the source is missing,
                    // the refresh ends silently.
                    stopLoad()
                    val source = appDb.sourceDao.getSourceByUrl(video.sourceUrl) ?: return@launch
                    startPlayback(video, source, true)
                }
            }

            is ChangeDetailInfoDialogState -> {
                uiState.update {
                    if (event.state) {
                        // Opening the detail info dialog closes the other dialog, so they never
                        // show together.
                        it.copy(dialogState = false, showDetailInfoDialog = true)
                    } else {
                        it.copy(showDetailInfoDialog = false)
                    }
                }
            }

            is OnAutoPlayNextChange -> {
                uiState.update { it.copy(autoPlayNext = event.state) }
            }

            is ChangeFullScreenState -> {
                uiState.update { it.copy(isFullScreen = event.state) }
            }

            is UpdateVideoBySource -> {
                viewModelScope.launch(Dispatchers.IO) {
                    appDb.videoDao.insert(event.video)
                }
            }

            // 确认跳转弹窗
            is ChangeOpenBrowserTipState -> {
                // The tip is never shown while openBrowserTipDisabled is set, even when requested.
                val show = event.state && !uiState.value.openBrowserTipDisabled
                uiState.update { it.copy(showOpenBrowserTip = show) }
            }
        }
    }

    fun startPlayback(video: Video, source: VideoSource, onFetched: Boolean) {
        u5f0.ױ(
            viewModelScope,
            { PlayRuleHelper.getPlayLines(video, source, onFetched) },
            { uiState.update { it.copy(loadState = Loading) } },
            { lines -> uiState.update { it.copy(playLines = lines) } },
            { e -> e.printStackTrace() },
            { loadJob = null },
            null,
            15000L,
            null,
            672
        )
    }

    fun updateProgress(position: Long, duration: Long) {
        // Progress is saved only after a player source is set, so positions reported before
        // playback begins are dropped.
        if (uiState.value.videoPlayerSource != null) {
            viewModelScope.launch(Dispatchers.IO) {
                val video = uiState.value.video
                appDb.videoDao.updateDurWatchPos(video.sourceUrl, video.name, position, duration)
            }
        }
    }

    fun startCountdown() {
        val timer = countdownTimer.value
        // 重新开始前先取消上一次
        if (timer.job != null) {
            timer.cancelByTag()
        }
        timer.job = timer.scope.launch(Dispatchers.IO) {
            // The device list is emptied when the search starts; isSearching is cleared on both
            // normal end and failure.
            timer.start(
                { uiState.update { it.copy(isSearching = true, devices = emptyList()) } },
                { devices -> uiState.update { it.copy(devices = devices) } },
                { uiState.update { it.copy(isSearching = false) } },
                { uiState.update { it.copy(isSearching = false) } },
            )
        }
    }
}
