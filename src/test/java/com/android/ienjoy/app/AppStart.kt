package com.android.ienjoy.app

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command of the README (not part of the test run): starts IEnjoyApp and MainActivity
 * as the manifest declares them, prints the texts the screen shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val scenario = launchMain()
        rule.waitForIdle()
        Thread.sleep(500)
        rule.waitForIdle()
        println("=== texts on screen ===")
        rule.shownTexts().forEach { println(it) }
        val shot = File(System.getProperty("user.dir"), "target/start-screen.png")
        scenario.onActivity { activity -> activity.window.decorView.saveScreenshot(shot) }
        ShadowDialog.getLatestDialog()?.window?.decorView?.saveScreenshot(File(shot.parentFile, "start-dialog.png"))
        println("screenshot: $shot")
    }
}
