/*
 * Holds the arguments of one PlayerSurface call so the composable can be run again later with the
 * same inputs. Each run passes the stored flags, with the lowest bit set, through
 * updateChangedFlags, and passes extraFlags unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import app.player.ui.PlayerSurfaceKt.PlayerSurface

class PlayerContentLambda(
    @JvmField val modifier: Modifier,
    @JvmField val event: Lifecycle.Event,
    @JvmField val flag: Boolean,
    @JvmField val content: (Any?) -> Unit,
    @JvmField val changedFlags: Int,
    @JvmField val extraFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored, so only the flags captured at creation reach PlayerSurface.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Re-runs PlayerSurface with the captured arguments when its scope recomposes.
        PlayerSurface(modifier, event, flag, content, composer, updateChangedFlags(changedFlags or 1), extraFlags)
    }
}
