package app.home.paging

import com.android.ienjoy.app.data.model.Classify
import app.ui.compose2.saveThemeAction
import com.android.ienjoy.app.ui.find.movies.MoviesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler that selects the given classify.
 */
internal fun ClassifyClickHandler(model: MoviesViewModel, classify: Classify, index: Int): () -> Unit =
    { model.onEvent(ClassifyChange(classify.id, index, classify.alias)) }

/**
 * Click handler that launches the indexed action in the given scope.
 */
internal fun ClassifyClickHandler(scope: CoroutineScope, index: Int, onThemeSaved: () -> Unit): () -> Unit =
    { scope.launch { saveThemeAction(index, onThemeSaved) } }
