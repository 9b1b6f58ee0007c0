/*
 * Jumps the given pager to page 0 without animation, suspending until done.
 */
package app.ui.dashboard

import androidx.compose.foundation.pager.PagerState

internal class PagerScrollToFirstPage(private val pagerState: PagerState) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(0)
    }
}
