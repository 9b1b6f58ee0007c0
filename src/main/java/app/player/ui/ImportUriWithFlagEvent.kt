/*
 * Builds a PlayerView for a Context, turning off its built-in controller and applying a
 * caller-supplied configure callback.
 */
package app.player.ui

import android.content.Context
import androidx.media3.ui.PlayerView

internal class ImportUriWithFlagEvent(
    private val configure: (PlayerView) -> Unit,
) : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView {
        return PlayerView(context).apply {
            useController = false //是否使用控件
            configure(this)
            // This is set after configure runs, so it overrides any value that configure chose.
            keepScreenOn = true
        }
    }
}
