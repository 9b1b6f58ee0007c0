/*
 * Holds every argument of a PullRefreshIndicator call and replays that call when invoked with a
 * Composer, so the indicator can be recomposed with the same inputs. The first changed value gets
 * its lowest bit set and goes through updateChangedFlags, while changed2 is passed as stored.
 */
package app.components.pullrefresh

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class PullRefreshIndicatorWrapper(
    private val refreshing: Boolean,
    private val pullState: RefreshState,
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val indicatorColor: Color,
    private val enabled: Boolean,
    private val changed: Int,
    private val changed2: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        PullRefreshIndicator(
            refreshing,
            pullState,
            modifier,
            backgroundColor,
            indicatorColor,
            enabled,
            composer,
            updateChangedFlags(changed or 1),
            changed2
        )
    }

}
