package app.home.paging

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.model.FindFilter
import com.android.ienjoy.app.ui.find.movies.MoviesViewModel
import app.toast.GsonHolder
import kotlinx.coroutines.flow.update

suspend fun loadSourceFilter(
    sourceUrl: String,
    viewModel: MoviesViewModel
) {
    // An unknown URL leaves state untouched and loads nothing.
    (appDb.sourceDao.getSourceByUrl(sourceUrl) as VideoSource?)?.let { source ->
        // Mask 0x1FE keeps every field but videoSource.
        viewModel.uiState.update { MoviesState.copy(it as MoviesState, source, null, null, 0, null, null, null, null, null, 0x1FE) }
        val gson = GsonHolder.getGson()
        val filter = source.findUrl?.let {
            // A parse error or a non-FindFilter result gives null, keeping the current filter
            // state.
            runCatching { gson.fromJson<Any>(it, FindFilterTypeToken().type) as? FindFilter }.getOrNull()
        }
        if (filter != null) {
            // Mask 0x1F1 replaces findFilter, selectedClassify and classifyState.
            viewModel.uiState.update {
                MoviesState.copy(
                    it as MoviesState, null,
                    /* findFilter = */ filter,
                    /* selectedClassify = */ filter.classify[0],
                    /* classifyState = */ filter.classify[0].id,
                    null, null, null, null, null, 0x1F1
                )
            }
        }
        // Runs after the updates, so loading sees the new source and classify.
        viewModel.loadMovies()
    }
}
