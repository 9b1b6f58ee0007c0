/*
 * Fills a lazy grid with one cell per PlayUrl in items; each cell is drawn by LazyItemContent with
 * kind 1, the click callback, the video and the whole list, and receives its own index.
 */
package app.player.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import app.components.LazyItemContent

class VideoGridLambda(
    private val items: List<PlayUrl>,
    private val onClick: ((PlayUrl) -> Unit)?,
    private val video: Video
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Null keys and spans leave the grid on its default position-based keys and single-cell
        // spans, and ListIndexLambda gives every cell the same content type.
        scope.items(
            count = items.size,
            key = null,
            contentType = ListIndexLambda(items, 0),
            span = null,
            itemContent = { index ->
                LazyItemContent(
                    1,
                    onClick,
                    video,
                    items
                ).invoke(this, index)
            }
        )
    }
}
