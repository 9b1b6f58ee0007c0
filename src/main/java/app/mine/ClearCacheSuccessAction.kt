package app.mine

import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import app.toast.events

/**
 * The message comes from IEnjoyApp.instance, so callers need no Context.
 */
object ClearCacheSuccessAction : () -> Unit {
    override fun invoke() {
        events.tryEmit(IEnjoyApp.instance.getString(R.string.clear_caching_success))
    }
}
