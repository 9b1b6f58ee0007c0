package app.favorite

import androidx.compose.runtime.Composable
import com.android.ienjoy.app.data.entities.VideoFavorite
import com.android.ienjoy.app.ui.favorite.FavoriteViewModel

@Composable
fun FavoriteScreenRecompose(
    kind: Int,
    onClick: () -> Unit,
    onSelect: (VideoFavorite) -> Unit,
    model: FavoriteViewModel,
) {
    // Forwards every argument unchanged, in the same order, to FavoriteScreen.
    FavoriteScreen(kind, onClick, onSelect, model)
}
