/*
 * Chooses the indicator content from the Boolean passed to invoke. True shows a spinning progress
 * indicator, and false shows the pull arrow bound to pullState. Both are centred and sized to
 * twice the radius plus stroke width, so the two states fill the same square and switching between
 * them does not shift the layout.
 */
package app.components.pullrefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class PullRefreshIndicatorBox(private val color: Color, private val pullState: RefreshState) : (Boolean) -> Unit {
    @Composable
    override fun invoke(sr: Boolean) {
        val diameter = IndicatorRadius + StrokeWidth
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (sr) {
                CircularProgressIndicator(
                    modifier = Modifier.size(diameter * 2),
                    color = color,
                    strokeWidth = StrokeWidth)
            } else {
                PullRefreshArrow(pullState, color, modifier = Modifier.size(diameter * 2))
            }
        }
    }

}
