/*
 * Reports a fixed count of three, matching DashboardPagerPage's pages.
 */
package app.ui.dashboard

internal object PageCountProvider : () -> Int {
    override fun invoke(): Int {
        return 3
    }
}
