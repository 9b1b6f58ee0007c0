/*
 * Keeps one editable draft of a video source and its five rule sets (find, search, detail, play
 * list and play), each in its own MutableStateFlow inside a view model. When the model is created,
 * a LoadSourceAction coroutine starts with the model itself, so it can read the saved sourceUrl
 * and write into the states. After that, the editor sends one SearchKey at a time to updateField.
 * updateField picks the target state by the key's type and swaps in a copy with only that property
 * changed. Observers see each change through the paired flows, and several of those flows are the
 * same objects as the backing states.
 */
package com.android.ienjoy.app.ui.source.compile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.entities.rule.DetailRule
import com.android.ienjoy.app.data.entities.rule.FindRule
import com.android.ienjoy.app.data.entities.rule.PlayListRule
import com.android.ienjoy.app.data.entities.rule.PlayRule
import com.android.ienjoy.app.data.entities.rule.SearchRule
import app.search2.DetailClassify
import app.search2.DetailDirector
import app.search2.DetailImageUrl
import app.search2.DetailIntro
import app.search2.DetailName
import app.search2.DetailPlayPageUrl
import app.search2.DetailStarring
import app.search2.DetailStatus
import app.search2.DetailUpdateTime
import app.search2.FindClassify
import app.search2.FindDetailUrl
import app.search2.FindDirector
import app.search2.FindImageUrl
import app.search2.FindIntro
import app.search2.FindName
import app.search2.FindPageSize
import app.search2.FindStarring
import app.search2.FindStatus
import app.search2.FindUpdateTime
import app.search2.FindUrl
import app.search2.FindVideoList
import app.search2.Header
import app.search2.IsEnable
import app.search2.IsFind
import app.search2.LineList
import app.search2.LineName
import app.search2.PlayList
import app.search2.PlayUrl2
import app.search2.PlayUrlList
import app.search2.PlayUrlName
import app.search2.SearchClassify
import app.search2.SearchDetailUrl
import app.search2.SearchDirector
import app.search2.SearchImageUrl
import app.search2.SearchIntro
import app.search2.SearchKey
import app.search2.SearchName
import app.search2.SearchStarring
import app.search2.SearchStatus
import app.search2.SearchUpdateTime
import app.search2.SearchUrl
import app.search2.SourceGroup
import app.search2.SourceName
import app.search2.SourceUrl
import app.search2.UrlRegex
import app.search2.VideoList
import app.search2.WebJs
import app.search2.LoadSourceAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds editable copies of a VideoSource and its find, search, detail, play-list and play rules.
 * Each one is kept in its own state and also exposed through a read-only StateFlow over that same state.
 */
class SourceCompileViewModel constructor(
    savedState: SavedStateHandle,
) : ViewModel() {

    /**
     * Read from the SavedStateHandle under the key "sourceUrl" once, at construction. It is null
     * when that key was never put, and as a val it does not follow later changes to the handle.
     */
    val sourceUrl: String? = savedState["sourceUrl"]
    /**
     * Starts as a default-constructed VideoSource, and observers get that value until something
     * replaces it.
     */
    val sourceState: MutableStateFlow<VideoSource> = MutableStateFlow(VideoSource())
    /**
     * Read-only view over sourceState that emits the same values, but callers holding only this
     * reference cannot set them.
     */
    val source: StateFlow<VideoSource> = sourceState.asStateFlow()
    val findState: MutableStateFlow<FindRule> = MutableStateFlow(FindRule())
    /**
     * The same object as findState, not a read-only view, so anyone holding find can set or
     * compareAndSet the find rule directly.
     */
    val find: MutableStateFlow<FindRule> = findState
    val searchState: MutableStateFlow<SearchRule> = MutableStateFlow(SearchRule())
    /**
     * The same object as searchState, so writes through it and writes through updateField land in
     * one state.
     */
    val search: MutableStateFlow<SearchRule> = searchState
    val detailState: MutableStateFlow<DetailRule> = MutableStateFlow(DetailRule())
    /**
     * Read-only view, so the detail rule changes only through detailState, details or updateField.
     */
    val detail: StateFlow<DetailRule> = detailState.asStateFlow()
    val playListState: MutableStateFlow<PlayListRule> = MutableStateFlow(PlayListRule())
    /**
     * The same object as playListState, exposed as writable like find and search.
     */
    val playList: MutableStateFlow<PlayListRule> = playListState
    /**
     * Of the play rule's properties, updateField changes only webJs and urlRegex; the PlayUrl2 key
     * writes playUrl in the play-list rule instead.
     */
    val playState: MutableStateFlow<PlayRule> = MutableStateFlow(PlayRule())
    val play: StateFlow<PlayRule> = playState.asStateFlow()

    /** The editor page writes each rule through these names. */
    val basic get() = sourceState
    /**
     * Getter that returns detailState itself on every call, so unlike detail it gives write
     * access.
     */
    val details get() = detailState
    /**
     * Returns playState, the play rule, not the play-list rule, even though the PlayUrl2 key edits
     * a playUrl property there.
     */
    val playUrl get() = playState

    /**
     * Starts null and is a public var; nothing in this class reads or sets it, so its value
     * depends wholly on its callers.
     */
    var currentSourceUrl: String? = null

    /**
     * LoadSourceAction receives the whole view model, so from the coroutine it can reach
     * sourceUrl, currentSourceUrl and every state without extra parameters.
     */
    init {
        // The load runs on Dispatchers.IO inside viewModelScope, so it is cancelled
        // when the view model is cleared. Until it completes, every state holds its
        // default-constructed value.
        viewModelScope.launch(
            context = Dispatchers.IO,
            block = LoadSourceAction(model = this@SourceCompileViewModel)
        )
    }

    // Each branch retries until the changed copy is stored without a concurrent overwrite.
    fun updateField(field: SearchKey) {
        // A key whose type matches no branch falls into else and changes nothing, so a SearchKey
        // subtype with no branch here has its edits dropped without any error.
        when (field) {
            is SourceName -> do {
                // compareAndSet compares by equals, so if another thread stored a new source after
                // this read, the check fails and the loop reads again. Example: two threads both
                // read a source with name "A" and group "G". One stores name "B", so the other's
                // attempt to store group "H" over the stale copy fails. It rereads name "B" and
                // then stores name "B" with group "H", keeping both edits.
                val current = sourceState.value
            } while (!sourceState.compareAndSet(current, current.copy(sourceName = field.value)))
            is SourceGroup -> do {
                // If the new copy equals the current value, compareAndSet still succeeds and the
                // loop ends, but collectors get no new emission, since StateFlow skips values
                // equal to the current one.
                val current = sourceState.value
            } while (!sourceState.compareAndSet(current, current.copy(sourceGroup = field.value)))
            is SourceUrl -> do {
                val current = sourceState.value
            } while (!sourceState.compareAndSet(current, current.copy(sourceUrl = field.value)))
            is Header -> do {
                val current = sourceState.value
            } while (!sourceState.compareAndSet(current, current.copy(header = field.value)))
            is SearchUrl -> do {
                val current = sourceState.value
            } while (!sourceState.compareAndSet(current, current.copy(searchUrl = field.value)))
            is FindUrl -> do {
                val current = sourceState.value
            } while (!sourceState.compareAndSet(current, current.copy(findUrl = field.value)))
            is IsFind -> do {
                // The Boolean toggles read field.state instead of field.value, so IsFind and
                // IsEnable carry their setting in a different property from the text keys.
                val current = sourceState.value
            } while (!sourceState.compareAndSet(current, current.copy(isFind = field.state)))
            is IsEnable -> do {
                // Together with IsFind, this is one of the only two branches that write a Boolean
                // property of the source.
                val current = sourceState.value
            } while (!sourceState.compareAndSet(current, current.copy(isEnable = field.state)))
            is VideoList -> do {
                // VideoList and every Search key target searchState; the list key for the find
                // rule is the separate FindVideoList type.
                val current = searchState.value
            } while (!searchState.compareAndSet(current, current.copy(videoList = field.value)))
            is SearchName -> do {
                val current = searchState.value
            } while (!searchState.compareAndSet(current, current.copy(name = field.value)))
            is SearchDirector -> do {
                val current = searchState.value
            } while (!searchState.compareAndSet(current, current.copy(director = field.value)))
            is SearchStarring -> do {
                val current = searchState.value
            } while (!searchState.compareAndSet(current, current.copy(starring = field.value)))
            is SearchClassify -> do {
                val current = searchState.value
            } while (!searchState.compareAndSet(current, current.copy(classify = field.value)))
            is SearchStatus -> do {
                val current = searchState.value
            } while (!searchState.compareAndSet(current, current.copy(status = field.value)))
            is SearchUpdateTime -> do {
                val current = searchState.value
            } while (!searchState.compareAndSet(current, current.copy(updateTime = field.value)))
            is SearchIntro -> do {
                val current = searchState.value
            } while (!searchState.compareAndSet(current, current.copy(intro = field.value)))
            is SearchImageUrl -> do {
                val current = searchState.value
            } while (!searchState.compareAndSet(current, current.copy(imageUrl = field.value)))
            is SearchDetailUrl -> do {
                val current = searchState.value
            } while (!searchState.compareAndSet(current, current.copy(detailUrl = field.value)))
            is FindPageSize -> do {
                // The page size goes into the find rule, not the source, and is copied as given,
                // with no range check here.
                val current = findState.value
            } while (!findState.compareAndSet(current, current.copy(pageSize = field.value)))
            is FindVideoList -> do {
                val current = findState.value
            } while (!findState.compareAndSet(current, current.copy(videoList = field.value)))
            is FindName -> do {
                val current = findState.value
            } while (!findState.compareAndSet(current, current.copy(name = field.value)))
            is FindDirector -> do {
                val current = findState.value
            } while (!findState.compareAndSet(current, current.copy(director = field.value)))
            is FindStarring -> do {
                val current = findState.value
            } while (!findState.compareAndSet(current, current.copy(starring = field.value)))
            is FindClassify -> do {
                val current = findState.value
            } while (!findState.compareAndSet(current, current.copy(classify = field.value)))
            is FindStatus -> do {
                val current = findState.value
            } while (!findState.compareAndSet(current, current.copy(status = field.value)))
            is FindUpdateTime -> do {
                val current = findState.value
            } while (!findState.compareAndSet(current, current.copy(updateTime = field.value)))
            is FindIntro -> do {
                val current = findState.value
            } while (!findState.compareAndSet(current, current.copy(intro = field.value)))
            is FindImageUrl -> do {
                val current = findState.value
            } while (!findState.compareAndSet(current, current.copy(imageUrl = field.value)))
            is FindDetailUrl -> do {
                val current = findState.value
            } while (!findState.compareAndSet(current, current.copy(detailUrl = field.value)))
            is DetailName -> do {
                // Detail keys write detailState, so each edit shows at once in both detail and
                // details, since both expose this one state.
                val current = detailState.value
            } while (!detailState.compareAndSet(current, current.copy(name = field.value)))
            is DetailDirector -> do {
                val current = detailState.value
            } while (!detailState.compareAndSet(current, current.copy(director = field.value)))
            is DetailStarring -> do {
                val current = detailState.value
            } while (!detailState.compareAndSet(current, current.copy(starring = field.value)))
            is DetailClassify -> do {
                val current = detailState.value
            } while (!detailState.compareAndSet(current, current.copy(classify = field.value)))
            is DetailStatus -> do {
                val current = detailState.value
            } while (!detailState.compareAndSet(current, current.copy(status = field.value)))
            is DetailUpdateTime -> do {
                val current = detailState.value
            } while (!detailState.compareAndSet(current, current.copy(updateTime = field.value)))
            is DetailIntro -> do {
                val current = detailState.value
            } while (!detailState.compareAndSet(current, current.copy(intro = field.value)))
            is DetailImageUrl -> do {
                val current = detailState.value
            } while (!detailState.compareAndSet(current, current.copy(imageUrl = field.value)))
            is DetailPlayPageUrl -> do {
                val current = detailState.value
            } while (!detailState.compareAndSet(current, current.copy(playPageUrl = field.value)))
            is LineList -> do {
                // Each play-list key replaces one property, and the copy carries over the rest, so
                // edits to different properties do not erase one another even when they race.
                val current = playListState.value
            } while (!playListState.compareAndSet(current, current.copy(lineList = field.value)))
            is LineName -> do {
                val current = playListState.value
            } while (!playListState.compareAndSet(current, current.copy(lineName = field.value)))
            is PlayList -> do {
                val current = playListState.value
            } while (!playListState.compareAndSet(current, current.copy(playList = field.value)))
            is PlayUrlList -> do {
                val current = playListState.value
            } while (!playListState.compareAndSet(current, current.copy(playUrlList = field.value)))
            is PlayUrlName -> do {
                val current = playListState.value
            } while (!playListState.compareAndSet(current, current.copy(playUrlName = field.value)))
            is PlayUrl2 -> do {
                // PlayUrl2 writes the playUrl property of the play-list rule; the playUrl getter
                // above returns the play rule, which this branch does not touch.
                val current = playListState.value
            } while (!playListState.compareAndSet(current, current.copy(playUrl = field.value)))
            is WebJs -> do {
                // Only WebJs and UrlRegex reach playState, through the same read, copy and
                // compareAndSet loop as the other branches.
                val current = playState.value
            } while (!playState.compareAndSet(current, current.copy(webJs = field.value)))
            is UrlRegex -> do {
                val current = playState.value
            } while (!playState.compareAndSet(current, current.copy(urlRegex = field.value)))
            else -> {}
        }
    }
}
