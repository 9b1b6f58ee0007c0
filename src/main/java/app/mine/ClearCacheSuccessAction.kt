/*
 * Shows the localized clear-cache success message as a toast whenever this no-argument action is
 * invoked.
 */
package app.mine

import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import app.toast.events
import app.toast.show

object ClearCacheSuccessAction : () -> Unit {
    override fun invoke() {
        events.show(IEnjoyApp.instance.getString(R.string.clear_caching_success))
    }
}
