package app.favorite

import androidx.compose.runtime.Composer
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.ui.favorite.FavoriteViewModel

/**
 * The restart block FavoriteScreen hands to its recompose scope.
 */
class FavoriteScreenRecompose(
    private val kind: Int,
    private val onClick: () -> Unit,
    private val onSelect: (Video) -> Unit,
    private val model: FavoriteViewModel,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Forwards every argument unchanged, in the same order, to FavoriteScreen.
        // Bit 1 of changed forces the recomposition.
        FavoritePageKt.FavoriteScreen(kind, onClick, onSelect, model, composer, changed or 1, defaults)
    }
}
