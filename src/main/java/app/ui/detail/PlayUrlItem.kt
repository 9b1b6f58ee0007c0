/*
 * Draws one square, clickable tile for a play URL, with the title centred inside. The tile is
 * highlighted only when two conditions both hold: the URL's own index equals selectedIndex, and
 * sourceId equals groupId.
 */
package app.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.theme.AppTheme

class PlayUrlItem(
    private val urls: List<PlayUrl>,
    private val selectedIndex: Int,
    private val sourceId: Int,
    private val groupId: Int,
    private val onClick: (PlayUrl) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index is the grid position. PlayUrlGrid creates exactly urls.size cells, so the
        // lookup stays in range.
        val playUrl = urls[index]
        // This compares the entity's index field, not the grid position. For example, with
        // selectedIndex 2 and sourceId equal to groupId (say 1 and 1), only the tile whose
        // playUrl.index is 2 gets the primary background.
        val bc = if (playUrl.index == selectedIndex && sourceId == groupId) {
            AppTheme.colors.primary
        } else {
            AppTheme.colors.itemBackground
        }
        // This repeats the background condition, so the highlighted tile gets white text on
        // primary and every other tile gets secondary text.
        val tc = if (playUrl.index == selectedIndex && sourceId == groupId) {
            Color.White
        } else {
            AppTheme.colors.secondary
        }
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .background(
                    color = bc,
                    shape = AppTheme.shapes.small
                )
                .clickable { onClick(playUrl) },
            contentAlignment = Alignment.Center
        ) {
            // Long titles wrap to at most three lines, and the rest is cut off with an ellipsis.
            Text(
                text = playUrl.title,
                color = tc,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
    }
}
