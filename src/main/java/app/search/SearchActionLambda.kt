/*
 * Turns a variant number into one action on a SearchViewModel, so the search UI can pass fixed
 * callbacks without capturing lambdas. Some variants send events to onEvent; others change the
 * uiState flow directly, and one builds a VideoSearchManager. The uiState edits read the current
 * value, copy it with new loading or complete flags, and retry until compareAndSet succeeds. That
 * way a write made in between is never overwritten. Variant 9 returns the manager; every other
 * variant returns Unit.
 */
package app.search

import androidx.lifecycle.viewModelScope
import app.dlna.VideoSearchManager
import com.android.ienjoy.app.ui.search.SearchViewModel

class SearchActionLambda(
    private val model: SearchViewModel,
    private val variant: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            0 -> model.onEvent(ChangeSearchRangeState(true))
            1 -> model.onEvent(ChangeClearHistoryState(true))
            2 -> model.onEvent(ChangeOpenDialogState())
            3 -> model.onEvent(ChangeClearHistoryState(false))
            4 -> model.onEvent(ClearHistory.INSTANCE)
            5 -> model.onEvent(ChangeSearchRangeState(false))
            // If another writer changes uiState between the read and compareAndSet, the swap fails
            // and the loop copies the newer value instead of dropping that change.
            6, 7, 8, 10 -> while (true) {
                val current = model.uiState.value
                val owner = current.copy(searchLoading = false)
                if (model.uiState.compareAndSet(current, owner)) break
            }
            // This builds a new manager bound to the view model's coroutine scope on every call,
            // so callers must keep the returned object themselves.
            9 -> return VideoSearchManager(model.viewModelScope)
            11 -> while (true) {
                val current = model.uiState.value
                // Marks a search as started, for example loading=false, complete=true becomes
                // loading=true, complete=false.
                val owner = current.copy(searchLoading = true, searchComplete = false)
                if (model.uiState.compareAndSet(current, owner)) break
            }
            12 -> while (true) {
                val current = model.uiState.value
                val owner = current.copy(searchLoading = false, searchComplete = true)
                if (model.uiState.compareAndSet(current, owner)) break
            }
            else -> while (true) {
                val current = model.uiState.value
                val owner = current.copy(searchLoading = false, searchComplete = true)
                if (model.uiState.compareAndSet(current, owner)) break
            }
        }
        return Unit
    }
}
