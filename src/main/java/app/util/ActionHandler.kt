/*
 * Maps an integer action id to a value or a side effect: ids 0 and 1 return the cache directory,
 * while ids 2 to 4 open a link and return Unit. openUrl picks a string resource URL or a direct
 * view intent by the same id.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import app.mine.getCacheSize
import app.toast.ContextUtils
import app.toast.events

internal class ActionHandler(
    private val context: Context,
    private val actionId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (actionId) {
            // Any id outside 0–4 falls through to the cache size text.
            0, 1 -> ContextUtils.getCacheDirectory(context)
            2, 3, 4 -> {
                openUrl(context)
                Unit
            }
            else -> context.getCacheSize()
        }
    }

    /**
     * Only reached for ids 2, 3 and 4, so the else branch handles id 4.
     */
    private fun openUrl(context: Context) {
        when (actionId) {
            2 -> ContextUtils.openUrlFromResource(context, R.string.website_url)
            3 -> ContextUtils.openUrlFromResource(context, R.string.help_url)
            else -> {
                // Opens the QQ group page; shows a toast when no app can handle it.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DGROUP_KEY_PLACEHOLDER")
                }
                // runCatching catches whatever startActivity throws, so a missing handler app
                // becomes a message on events instead of a crash.
                val error = runCatching { context.startActivity(intent) }.exceptionOrNull()
                if (error != null) {
                    // The message text is read through the application instance, not the passed
                    // context.
                    val appContext = IEnjoyApp.instance
                    events.tryEmit(appContext.getString(R.string.join_qq_group_error))
                }
            }
        }
    }
}
