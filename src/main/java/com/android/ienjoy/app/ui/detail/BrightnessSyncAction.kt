/*
 * Reads the system screen brightness setting, falling back to 255 when it is absent, and hands it
 * to the player controller divided by 255, so 128 becomes about 0.5.
 */
package com.android.ienjoy.app.ui.detail

import android.content.Context
import android.provider.Settings
import app.player.ui.VideoPlayerController

class BrightnessSyncAction(
    private val controller: VideoPlayerController,
    private val context: android.content.Context,
) : () -> Unit {
    override fun invoke() {
        val current = Settings.System.getInt(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            255
        )
        controller.setScreenBrightness(current / 255f)
    }
}
