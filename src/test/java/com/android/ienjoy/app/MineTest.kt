/*
 * Exercises the Me tab under Robolectric: the built-in web service switch, its port setting, and
 * cache clearing. Tests store settings through DataStoreUtils or the database before opening the
 * tab. They then talk to the running service over HttpURLConnection to check what it serves and
 * which posts it accepts. openMe captures the activity for window-flag checks, and tearDown stops
 * whatever ScreenState still holds, so a service does not outlive its test.
 */
package com.android.ienjoy.app

import android.content.Context
import android.text.format.Formatter
import android.view.WindowManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.main.MainActivity
import com.android.ienjoy.app.util.ScreenState
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The web service switch on Me, clear cache. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Set in openMe. keepsScreenOn dereferences it, so openMe must run first.
     */
    private var activity: MainActivity? = null

    @Before
    fun setUp() = resetAppData()

    @After
    fun tearDown() {
        // The service lives in a singleton; a test that fails half way must not leave it running.
        ScreenState.apply { releasable?.stop(); releasable = null; isActive = false; instance = null }
    }

    /**
     * Binding port 0 makes the OS pick an unused port. The socket is closed on return, so the app
     * can bind that port.
     */
    private fun freePort() = ServerSocket(0).use { it.localPort }

    private fun openMe() {
        agreePrivacyPolicy()
        launchMain().onActivity { activity = it }
        rule.waitForText("Me")
        // More than one Me text may exist; the clickable one is the tab.
        rule.onNode(hasText("Me") and hasClickAction()).performClick()
        rule.waitForText("Web service")
    }

    /** GET / on this machine at the port: the body, or null when nothing answers. */
    private fun get(port: Int): String? = try {
        (URL("http://127.0.0.1:$port/").openConnection() as HttpURLConnection).run {
            // Short timeouts make a stopped service give null within seconds.
            connectTimeout = 2_000
            readTimeout = 5_000
            // Only IOException is caught, so a non-200 answer fails the test rather than returning
            // null.
            assertEquals(200, responseCode)
            inputStream.bufferedReader().readText()
        }
    } catch (e: IOException) {
        // A refused connection is an IOException. The tests read null as "nothing listens on this
        // port".
        null
    }

    /** POSTs a JSON source list to the address; the response code. */
    private fun post(address: String, json: String): Int =
        (URL("$address/").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            setRequestProperty("Content-Type", "application/json")
            doOutput = true
            outputStream.use { it.write(json.toByteArray()) }
            // Reading responseCode sends the request and returns the status; the body is not read.
            responseCode
        }

    private fun changePort(text: String) {
        rule.onNode(hasText("Web service port") and hasClickAction()).performClick()
        // The port dialog's field is focused when it opens. The test replaces its whole text.
        rule.onNode(hasSetTextAction() and isFocused()).performTextReplacement(text)
        rule.onNodeWithText("OK").performClick()
    }

    /**
     * The infix and binds tighter than !=, so the flag is masked first and then compared with 0.
     */
    private fun keepsScreenOn() =
        activity!!.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test
    fun webServiceSwitchServesOnTheStoredPortShowsAddressAndTipAndRestartsOnPortChange() {
        val port = freePort()
        runBlocking { DataStoreUtils.putIntData("webServerPort", port) }
        appDb.sourceDao.insertSync(VideoSource(sourceUrl = "http://127.0.0.1/s1", sourceName = "Served source"))
        openMe()
        // The stored port is shown while the service is still off.
        rule.waitForText("$port")
        assertTrue(rule.shownTexts().contains("Manage sources from a browser"))

        // The switch is the only toggleable node on this screen.
        rule.onNode(isToggleable()).performClick()
        rule.waitForText("Keep the app open and the screen on while the web service runs.")
        rule.waitForText(":$port", substring = true)
        assertTrue(rule.shownTexts().any { it.startsWith("http://") && it.endsWith(":$port") })
        assertTrue(keepsScreenOn())
        assertTrue(get(port)!!.contains("Served source"))
        // Sources posted from this device are saved; another host on the network is refused.
        val source = """[{"sourceUrl":"http://127.0.0.1/s%d","sourceName":"Posted %d"}]"""
        assertEquals(200, post("http://127.0.0.1:$port", source.format(2, 2)))
        val address = rule.shownTexts().first { it.startsWith("http://") && it.endsWith(":$port") }
        assertEquals(403, post(address, source.format(3, 3)))
        assertTrue(get(port)!!.contains("Posted 2"))
        // The refused post was not saved.
        assertFalse(get(port)!!.contains("Posted 3"))
        rule.onNodeWithText("Don't show again").performClick()
        // Dismissing the tip is stored as a boolean setting.
        rule.waitOnMain(5_000) { runBlocking { DataStoreUtils.readBooleanData("webServerNotTipAgain") } }

        // A new port while it runs restarts it there.
        val port2 = freePort()
        changePort("$port2")
        rule.waitForText(":$port2", substring = true)
        assertEquals(port2, runBlocking { DataStoreUtils.readIntData("webServerPort") })
        assertTrue(get(port2)!!.contains("Served source"))
        // The old port no longer answers after the restart.
        assertEquals(null, get(port))

        rule.onNode(isToggleable()).performClick()
        rule.waitForText("Manage sources from a browser")
        assertEquals(null, get(port2))
        // Stopping the service clears the keep-screen-on flag.
        assertFalse(keepsScreenOn())

        // Switched on again: no tip any more.
        rule.onNode(isToggleable()).performClick()
        rule.waitForText(":$port2", substring = true)
        rule.waitForIdle()
        assertTrue(rule.onAllNodesWithText("Don't show again").fetchSemanticsNodes().isEmpty())
        rule.onNode(isToggleable()).performClick()
        rule.waitForText("Manage sources from a browser")
    }

    @Test
    fun portDialogKeepsThePortWithin1024And65530() {
        openMe()
        rule.waitForText("8080")
        // Each pair is the text typed and the port expected. 80 rises to 1024, 70000 drops to
        // 65530, and abc gives 8080 rather than the previous 65530. The last pair checks that a
        // valid value is kept as typed.
        for ((typed, stored) in listOf("80" to 1024, "70000" to 65530, "abc" to 8080, "4321" to 4321)) {
            changePort(typed)
            rule.waitForText("$stored")
            rule.waitOnMain(5_000) { runBlocking { DataStoreUtils.readIntData("webServerPort") } == stored }
        }
    }

    @Test
    fun clearCacheShowsTheSizeAndEmptiesTheCacheAfterConfirming() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // A 4 KB file, so the size shown cannot be the zero size.
        val cached = File(app.cacheDir, "cached.bin").apply { writeBytes(ByteArray(4096)) }
        // The formatted size of 0 bytes, which the row should show after clearing.
        val empty = Formatter.formatFileSize(app, 0)
        openMe()
        // The size text is the node just after "Clear cache" in shown order. This waits until it
        // differs from the empty size, that is, until the cache size has been computed.
        rule.waitOnMain(5_000) { rule.shownTexts().let { "Clear cache" in it && it[it.indexOf("Clear cache") + 1] != empty } }
        // Scrolls first, because the row may lie outside the visible part of the screen.
        rule.onNode(hasText("Clear cache") and hasClickAction()).performScrollTo().performClick()
        rule.waitForText("Clear all cached data?")
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("Cache cleared")
        assertFalse(cached.exists())
        rule.waitForText(empty)
    }
}
