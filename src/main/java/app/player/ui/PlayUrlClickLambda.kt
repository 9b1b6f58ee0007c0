/*
 * Click callback that passes its captured PlayUrl to an optional handler.
 */
package app.player.ui

import com.android.ienjoy.app.data.entities.PlayUrl

class PlayUrlClickLambda(
    private val callback: ((PlayUrl) -> Unit)?,
    private val url: PlayUrl,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // With kind 0 a null callback throws NullPointerException; any other kind skips a null
        // callback.
        if (kind == 0) {
            callback!!.invoke(url)
        } else {
            callback?.invoke(url)
        }
    }
}
