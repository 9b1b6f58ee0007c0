/*
 * Adds a list of videos to a lazy grid, with one item per video and each cell drawn by the given
 * content lambda.
 */
package app.components

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import com.android.ienjoy.app.data.entities.Video

/**
 * 视频网格内容。
 *
 * @property list 待渲染的视频列表。
 * @property content 单个视频项的 Compose 内容。
 */
private class VideoGridContent(
    val list: List<Video>,
    private val content: @Composable (Video) -> Unit
) {
    operator fun invoke(scope: LazyGridScope) {
        // contentType uses KEY_0, which returns null for every item, so all cells share one
        // content type; with no key given, items are identified by position.
        scope.items(
            count = list.size,
            key = null,
            span = null,
            contentType = ListItemAccessor(ItemKeyMapper.KEY_0, list),
            itemContent = { index -> VideoGridItemContent(list, content)(this, index) }
        )
    }
}
