/*
 * Refreshes the parsing rule first, then clears downloads if needed, each step finishing before
 * the next.
 */
package app.parsing

import com.android.ienjoy.app.IEnjoyApp

class AppStartupTask(private val app: IEnjoyApp) {
    suspend fun run() {
        IEnjoyApp.refreshParsingRule(app)

        IEnjoyApp.clearDownloadsIfNeeded(app)
    }
}
