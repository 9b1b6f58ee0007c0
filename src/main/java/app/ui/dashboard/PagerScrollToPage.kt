/*
 * Jumps the pager to the fixed target page without animation, inside a coroutine.
 */
package app.ui.dashboard

import androidx.compose.foundation.pager.PagerState

internal class PagerScrollToPage(
    private val pagerState: PagerState,
    private val targetPage: Int
) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(targetPage)
    }
}
