/*
 * Performs one of two jobs picked by mode, casting its untyped fields to suit. Mode 0 launches
 * loadLinePlayUrls in scope and returns Unit without waiting for it. Any other mode returns a new
 * VideoPagingSource built from the fields read as source, URL parameter and filter, using a
 * default ParamMapping when the filter has none.
 */
package app.ui.detail

import androidx.compose.runtime.State
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.model.FindFilter
import com.android.ienjoy.app.data.model.ParamMapping
import com.android.ienjoy.app.data.model.UrlParam
import com.android.ienjoy.app.ui.find.movies.VideoPagingSource
import com.android.ienjoy.app.ui.detail.DetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DetailVideoLambda(
    private val scope: Any,
    private val param: Any,
    private val pageIndex: Int,
    private val source: Any,
    private val mode: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // Fields of the wrong type for the chosen mode fail these casts with
                // ClassCastException.
                val launchScope = scope as CoroutineScope
                launchScope.launch {
                    loadLinePlayUrls(
                        param as DetailViewModel,
                        pageIndex,
                        source as State<DetailUiState>,
                    )
                }
                Unit
            }
            else -> VideoPagingSource(
                scope as VideoSource,
                param as UrlParam,
                pageIndex,
                (source as FindFilter).mapping ?: ParamMapping()
            )
        }
    }
}
