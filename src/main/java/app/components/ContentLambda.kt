/*
 * Builds the favorites screen body inside a column: a top bar with a back action, then a box
 * driven by the screen state that shows the favorites grid once there is content. The constructor
 * captures the callbacks, the state and the column count. The invoke method passes its scope,
 * composer and change flags straight to the stored body.
 */
package app.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.R
import app.favorite.FavoriteGridLayout
import app.favorite.FavoriteState
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.ui.favorite.FavoriteViewModel

/**
 * Reads the state through state.value during composition, so the box follows the current
 * screenState on each recomposition.
 */
class ContentLambda(
    private val onBack: () -> Unit,
    private val state: State<FavoriteState>,
    private val columns: Int,
    private val model: FavoriteViewModel,
    private val onEvent: (Video) -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {

    // Java builds this class as the AppColumn content (a composableLambda block), so it is a real
    // Function3 that runs this composable body.
    private val content: @Composable ColumnScope.() -> Unit = {
        CustomTopBar(
            title = stringResource(R.string.my_favorite),
            showBack = true,
            onBack
        )
        ScreenContentBox(
            screenState = state.value.screenState,
            emptyMessage = R.string.favorite_empty,
        ) {
            // Passes the video click handler to the grid cast as a function taking Any?.
            FavoriteGridLayout(columns, state, model, onEvent as (Any?) -> Unit)
        }
    }

    /**
     * Runs the stored body as a ComposableLambda with the arguments unchanged, and returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed) as Unit
}
