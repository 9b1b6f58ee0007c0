/*
 * A no-argument callback whose action depends on kind and on the enabled flag captured when it is
 * built. Kinds 0 and 1 run the callback only while enabled, and other kinds run it only while
 * disabled.
 */
package app.components

import android.content.Context
import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import kotlin.jvm.internal.Lambda
import app.toast.events

class GatedCallback(
    val enabled: Boolean,
    val callback: () -> Unit,
    val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // enabled is fixed at construction, so callers must build a new instance when the flag
        // changes.
        when (kind) {
            0, 1 -> {
                if (enabled) {
                    callback()
                }
            }

            else -> {
                // while enabled, a hint is shown instead of running the callback
                if (enabled) {
                    // The hint text is read through the application instance rather than through a
                    // screen context.
                    val context: Context = IEnjoyApp.instance
                    val tip = context.getString(R.string.playlist_loading_tip)
                    events.tryEmit(tip)
                } else {
                    callback()
                }
            }
        }
    }
}
