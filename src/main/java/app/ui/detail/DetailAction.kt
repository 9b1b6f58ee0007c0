package app.ui.detail

import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.model.SearchVideo

/**
 * Events the detail screen sends to DetailViewModel.handleEvent.
 */
sealed interface DetailAction

/** An episode was picked: resolve its play URL. */
data class UpdatePlayPos(val playUrl: PlayUrl) : DetailAction

/** Shows or hides the source-statement sheet. */
data class ChangeDialogState(val state: Boolean) : DetailAction

class AddFavorite : DetailAction

class RemoveFavorite : DetailAction

/** Shows the episodes of another play line. */
data class ChangePlayLine(val playUrls: List<PlayUrl>, val index: Int) : DetailAction

/** Stops the change-source search and closes its dialog. */
data object CancelSearch : DetailAction

/** Saves the chosen play line. */
data class UpdateVideoLine(val line: Int) : DetailAction

data class SetVideoSkip(val start: Long, val end: Long) : DetailAction

/** Shows or hides the DLNA device sheet. */
data class ChangeAirPlayDialog(val state: Boolean) : DetailAction

/** Searches the network for DLNA renderers again. */
data object SearchDevice : DetailAction

/** Searches the enabled sources for key to change the source. */
data class SearchButtonOnClick(val key: String) : DetailAction

data class UpdateVideoProgress(val position: Long, val duration: Long) : DetailAction

data class SaveDurWatchPos(val position: Long, val duration: Long) : DetailAction

/** Reloads the play lines from the site. */
data object RefreshPlayUrl : DetailAction

/** Shows or hides the intro sheet. */
data class ChangeDetailInfoDialogState(val state: Boolean) : DetailAction

data class OnAutoPlayNextChange(val state: Boolean) : DetailAction

data class ChangeFullScreenState(val state: Boolean) : DetailAction

/** Switches to a search result of another source. */
data class UpdateVideoBySource(val video: SearchVideo) : DetailAction

/** Shows or hides the open-in-browser tip. */
data class ChangeOpenBrowserTipState(val state: Boolean) : DetailAction

/** Hides the player, saving where it stopped. */
data class HidePlayerVisible(val position: Long, val duration: Long) : DetailAction

/** Shows or hides the play-line sheet. */
data class ChangePlayLineDialogState(val state: Boolean) : DetailAction
