package app.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.R
import app.favorite.FavoriteGridLayout
import app.favorite.FavoriteState
import com.android.ienjoy.app.ui.favorite.FavoriteViewModel

class ContentLambda(
    private val onBack: () -> Unit,
    private val state: State<FavoriteState>,
    private val columns: Int,
    private val model: FavoriteViewModel,
    private val onEvent: (() -> Unit) -> Unit,
) {

    @Composable
    operator fun  invoke(scope: ColumnScope) {
        CustomTopBar(
            text = stringResource(R.string.my_favorite),
            breakHistory = true,
            onBack
        )
        // Reading state.value here recomposes this box whenever the favorite state changes.
        ScreenContentBox(
            screenState = state.value.screenState,
            emptyText = R.string.favorite_empty,
        ) {
            // The State object is passed through, not its current value.
            FavoriteGridLayout(columns, state, model, onEvent)
        }
    }
}
