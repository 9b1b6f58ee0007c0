/*
 * Looks up a source by URL and puts it in the view model's UI state. It then parses the source's
 * findUrl JSON into a FindFilter, preselecting its first classify entry, and calls loadMovies. An
 * unknown URL changes nothing.
 */
package app.home.paging

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.model.FindFilter
import com.android.ienjoy.app.ui.find.movies.MoviesViewModel
import app.toast.GsonHolder
import kotlinx.coroutines.flow.update

suspend fun loadSourceFilter(
    sourceUrl: String,
    viewModel: MoviesViewModel
) {
    getAppDb().sourceDao.getSourceByUrl(sourceUrl)?.let { source ->
        viewModel.uiState.update { it.copy(videoSource = source) }
        val gson = GsonHolder.getGson()
        val filter = source.findUrl?.let {
            // Malformed JSON or a non-FindFilter result gives null, so filter setup is skipped but
            // movies still load.
            runCatching { gson.fromJson<Any>(it, FindFilterTypeToken().type) as? FindFilter }.getOrNull()
        }
        if (filter != null) {
            viewModel.uiState.update {
                it.copy(
                    findFilter = filter,
                    selectedClassify = filter.classify.firstOrNull(),
                    classifyState = filter.classify.firstOrNull()?.id ?: it.classifyState
                )
            }
        }
        viewModel.loadMovies()
    }
}
