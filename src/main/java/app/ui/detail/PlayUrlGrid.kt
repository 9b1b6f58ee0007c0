/*
 * Adds one grid cell per play URL. All cells share a single PlayUrlItem, and each cell passes only
 * its position to it.
 */
package app.ui.detail

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.android.ienjoy.app.data.entities.PlayUrl

class PlayUrlGrid(
    private val urls: List<PlayUrl>,
    private val selectedIndex: Int,
    private val sourceId: Int,
    private val groupId: Int,
    private val onClick: (PlayUrl) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val item = PlayUrlItem(urls, selectedIndex, sourceId, groupId, onClick)
        // Key and span are null and contentType returns null, so cells are told apart only by
        // position.
        scope.items(
            urls.size,
            null,
            null,
            { null },
        ) { item(this, it) }
    }
}
