/*
 * Replays a PullRefreshArrow call as a (Composer, Int) function. It passes its stored arguments
 * and the stored changed value, with the lowest bit set, through updateChangedFlags rather than
 * the flags it receives.
 */
package app.components.pullrefresh

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class PullRefreshIndicatorLambda(
    private val pullState: RefreshState,
    private val color: Color,
    private val modifier: Modifier,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        PullRefreshArrow(pullState, color, modifier, composer, updateChangedFlags(changed or 1))
    }

}
