/*
 * Lays out the favorites as a vertical grid with a fixed column count, 16 dp padding and 10 dp
 * gaps both ways; FavoriteGridContent produces the cells from state, model and content.
 */
package app.favorite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.ui.favorite.FavoriteViewModel

@Composable
fun FavoriteGridLayout(
    columns: Int,
    state: State<FavoriteState>,
    model: FavoriteViewModel,
    content: (Video) -> Unit,
) {
    // columns must be positive, since GridCells.Fixed rejects zero or negative counts; for
    // example, 2 columns and 5 favorites give 3 rows, with the last row half full.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        content = FavoriteGridContent(state, model, content),
    )
}
