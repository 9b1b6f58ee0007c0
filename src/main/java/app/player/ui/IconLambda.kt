/*
 * Two fixed composable icon bodies, a back arrow and AirPlay, exposed as ready-made @Composable
 * lambdas through companion fields.
 */
package app.player.ui

import androidx.compose.runtime.Composable
import com.android.ienjoy.app.R
import app.components.ShadowedIcon

internal class IconLambda private constructor(private val kind: Int) {
    @Composable
    operator fun invoke() {
        // kind 0 draws the back arrow, and any other kind, here only 1, draws the AirPlay icon.
        when (kind) {
            0 -> ShadowedIcon(R.drawable.ic_arrow_back)
            else -> ShadowedIcon(R.drawable.ic_airplay)
        }
    }

    companion object {
        val BACK_ARROW = IconLambda(0)
        val AIRPLAY = IconLambda(1)

        @JvmField
        val LAMBDA0_CONTENT: @Composable () -> Unit = { BACK_ARROW() }

        @JvmField
        val LAMBDA1_CONTENT: @Composable () -> Unit = { AIRPLAY() }
    }
}
