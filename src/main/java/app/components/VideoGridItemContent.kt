/*
 * Renders one grid cell by looking up the video at the item index and calling the content lambda
 * with it; the grid item scope is accepted but not read.
 */
package app.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.android.ienjoy.app.data.entities.Video

/**
 * 视频网格项内容。
 *
 * @property list 待渲染的视频列表。
 * @property content 单个视频项的 Compose 内容。
 */
internal class VideoGridItemContent(
    private val list: List<Video>,
    private val content: @Composable (Video) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        itemIndex: Int
    ) {
        content(list[itemIndex])
    }
}
