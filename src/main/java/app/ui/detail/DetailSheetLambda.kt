/*
 * Shows the play line list as a LazyColumn whose content builder is a DetailLazyColumnLambda
 * sharing this sheet's state, scope and view model.
 */
package app.ui.detail

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.android.ienjoy.app.ui.detail.DetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet content listing the play lines.
 */
internal class DetailSheetLambda(
    private val state: State<DetailState>,
    private val scope: CoroutineScope,
    private val model: DetailViewModel
) {
    @Composable
    fun Content() {
        // A new builder is created each time Content composes.
        LazyColumn(
            content = DetailLazyColumnLambda(state, scope, model)
        )
    }

}
