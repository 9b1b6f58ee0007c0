/*
 * Runs the app under Robolectric against a local mock server that answers both the release check
 * and the APK download. It checks update offers, the ignore setting, the download and install
 * intent, the About and Feedback pages and the copy-to-clipboard rows. setUp resets app data and
 * FileProvider's cached roots, then points the ienjoy.release.url property at the server; tearDown
 * puts the earlier value back. The server's dispatcher reads the release field on every
 * /release.json request, so each test sets it before the app checks. Started intents are read from
 * Robolectric's shadow of the activity that start captured.
 */
package com.android.ienjoy.app

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.dlna.VideoFetcher
import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.main.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Update check, update download and install, About page, contribute page. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    /**
     * Empty rule: the tests launch MainActivity themselves, sometimes twice in one test, and the
     * rule finds whatever is on screen.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var server: MockWebServer
    /**
     * Captured at construction, before setUp overwrites the property, so tearDown can restore it.
     */
    private val defaultReleaseUrl = System.getProperty("ienjoy.release.url")
    /**
     * 256 KiB whose bytes run 0, 1, ... 127, -128, ... as the index wraps in toByte. A cut or
     * reordered download therefore fails the byte comparison.
     */
    private val apk = ByteArray(256 * 1024) { it.toByte() }
    /** The release server's answer to /release.json. */
    @Volatile
    private var release: MockResponse = MockResponse().setResponseCode(404)

    /**
     * Replaced on each launch by start, so it always refers to the latest activity, whose shadow
     * and window the checks read.
     */
    private var activity: MainActivity? = null

    private fun start() = launchMain().also { it.onActivity { a -> activity = a } }

    @Before
    fun setUp() {
        resetAppData()
        clearFileProviderRoots()
        // The dispatcher runs on the server's thread for each request, so it sees the latest value
        // of the volatile release field. The APK goes out in 32 KiB slices every 100 ms: eight
        // slices, about 0.8 s, for 256 KiB.
        server = localServer { request ->
            when (request.path) {
                // no-store: the app's HTTP cache would otherwise answer later checks with an earlier answer.
                "/release.json" -> release.setHeader("Cache-Control", "no-store")
                // Sent in slices so the download reports its progress on the way.
                "/ienjoy-9.9.9.apk" -> MockResponse().setBody(Buffer().write(apk)).throttleBody(32 * 1024, 100, java.util.concurrent.TimeUnit.MILLISECONDS)
                else -> MockResponse().setResponseCode(404)
            }
        }
        // From here on, the app's update check reaches the mock server instead of the default
        // feed.
        System.setProperty("ienjoy.release.url", server.url("/release.json").toString())
    }

    @After
    fun tearDown() {
        System.setProperty("ienjoy.release.url", defaultReleaseUrl)
        server.shutdown()
    }

    /**
     * The asset URL is built from the tag, so only tag 9.9.9 points at the APK path the dispatcher
     * serves. With withAsset false, the assets array is empty.
     */
    private fun releaseJson(tag: String, withAsset: Boolean = true) = MockResponse().setBody(
        """{"tag_name":"$tag","body":"Faster start",""" +
            (if (withAsset) """"assets":[{"browser_download_url":"${server.url("/ienjoy-$tag.apk")}"}]}""" else """"assets":[]}""")
    )

    /**
     * Both matches require a click action so plain labels with the same text are skipped.
     * performScrollTo brings entries below the fold into view before the click.
     */
    private fun openFromMe(entry: String) {
        rule.waitForText("Me")
        rule.onNode(hasText("Me") and hasClickAction()).performClick()
        rule.waitForText(entry)
        rule.onNode(hasText(entry) and hasClickAction()).performScrollTo().performClick()
    }

    /**
     * Waits up to 5 s until no node shows the text, which is how a closed dialog shows.
     */
    private fun dialogGone(text: String) =
        rule.waitOnMain(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** The intent the app started last, unwrapped from a chooser. */
    private fun startedIntent(): Intent {
        // Takes one recorded start off Robolectric's list, so each call consumes the start it
        // returns.
        val intent = shadowOf(activity).nextStartedActivity
        assertNotNull("no activity started", intent)
        // Chooser intents carry the real intent in EXTRA_INTENT; plain starts are returned as they
        // are.
        return if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra(Intent.EXTRA_INTENT)!! else intent
    }

    /** FileProvider keeps the roots of its first use in a static map; each test has other folders. */
    private fun clearFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Collects text from classic View trees, for screens whose text the compose semantics do not
     * expose, as the disclaimer and licence checks below need.
     */
    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }

    /**
     * Ignore writes ignoreUpdateVersion asynchronously, so the test polls DataStore before closing
     * the first activity.
     */
    @Test
    fun updateCheckAtStartOffersNewVersionIgnoreSkipsItAndAboutChecksByHand() {
        release = releaseJson("9.9.9")
        agreePrivacyPolicy()
        val first = start()
        rule.waitForText("New version 9.9.9")
        assertTrue(rule.shownTexts().contains("Faster start"))
        rule.onNodeWithText("Ignore").performClick()
        dialogGone("New version 9.9.9")
        rule.waitOnMain(5_000) { runBlocking { DataStoreUtils.readStringData("ignoreUpdateVersion", "") } == "9.9.9" }
        first.close()

        // The next start checks again but does not offer the ignored version.
        start()
        // Two requests mean the second start's check has been answered. The short sleep and idle
        // wait then give any dialog it would open time to show before the assertion.
        rule.waitOnMain(10_000) { server.requestCount >= 2 }
        Thread.sleep(300)
        rule.waitForIdle()
        assertFalse(rule.shownTexts().contains("New version 9.9.9"))

        // A check by hand on About still offers it; Close closes the dialog.
        openFromMe("About iEnjoy")
        rule.onNodeWithText("Check for updates").performClick()
        rule.waitForText("New version 9.9.9")
        rule.onNodeWithText("Close").performClick()
        dialogGone("New version 9.9.9")
    }

    @Test
    fun updateDownloadsTheApkWithProgressOffersInstallAndIsClearedAtNextStart() {
        release = releaseJson("9.9.9")
        agreePrivacyPolicy()
        start()
        rule.waitForText("New version 9.9.9")
        rule.onNodeWithText("Update").performClick()
        rule.waitForText("Download started")
        // A node with ProgressBarRangeInfo means the progress bar is on screen; the server's
        // throttling keeps it there long enough to be seen.
        rule.waitOnMain(10_000) {
            rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().isNotEmpty()
        }
        // Well above the roughly one second the throttled download takes.
        rule.waitForText("Download complete. Install now?", timeoutMillis = 20_000)
        val app = ApplicationProvider.getApplicationContext<IEnjoyApp>()
        val file = File(app.getExternalFilesDir(null), "downloads/ienjoy-9.9.9.apk")
        // Byte equality proves all 256 KiB arrived, in order, at the path named after the tag.
        assertArrayEquals(apk, file.readBytes())
        rule.onNodeWithText("OK").performClick()
        // The installer intent must be a VIEW of the APK MIME type on a FileProvider URI with read
        // permission granted. Without that grant, the installer could not open a file in the app's
        // own storage folder.
        val install = startedIntent()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.android.ienjoy.app.fileProvider", install.data!!.authority)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // The next start clears the flagged download.
        assertTrue(runBlocking { DataStoreUtils.readBooleanData("needClearPackage") })
        // Called directly instead of restarting the app; it must delete the flagged file and reset
        // the flag.
        runBlocking { IEnjoyApp.clearDownloadsIfNeeded(app) }
        assertFalse(file.exists())
        assertFalse(runBlocking { DataStoreUtils.readBooleanData("needClearPackage") })
    }

    @Test
    fun releaseIsOfferedOnlyWhenNewerWithAnAssetAndNotIgnored() {
        // Segments compare as numbers, so 10 beats 9 in 1.0.10 against 1.0.9, and the shorter 1.0
        // is older than 1.0.1. An equal or older tag is not newer.
        assertTrue(VideoFetcher.isNewerVersion("1.0.10", "1.0.9"))
        assertFalse(VideoFetcher.isNewerVersion("1.0", "1.0.1"))
        assertFalse(VideoFetcher.isNewerVersion("1.0.0", "1.0.0"))
        assertFalse(VideoFetcher.isNewerVersion("0.9.9", "1.0.0"))
        // Installed version is 1.0.0 (manifest).
        release = releaseJson("1.0.1")
        // 1.0.1 is newer than the installed 1.0.0, so the result carries that tag and its asset
        // URL. The same version, a release without an asset, HTTP 500 and a body that is not JSON
        // each give null.
        val info = runBlocking { VideoFetcher.fetchAppUpdate() }!!
        assertEquals("1.0.1", info.versionName)
        assertEquals(server.url("/ienjoy-1.0.1.apk").toString(), info.downloadUrl)
        release = releaseJson("1.0.0")
        assertNull(runBlocking { VideoFetcher.fetchAppUpdate() })
        release = releaseJson("2.0.0", withAsset = false)
        assertNull(runBlocking { VideoFetcher.fetchAppUpdate() })
        release = MockResponse().setResponseCode(500)
        assertNull(runBlocking { VideoFetcher.fetchAppUpdate() })
        release = MockResponse().setBody("not json")
        assertNull(runBlocking { VideoFetcher.fetchAppUpdate() })

        // At start, a release not newer than the ignored version is not offered.
        runBlocking { DataStoreUtils.putStringData("ignoreUpdateVersion", "2.0.0") }
        release = releaseJson("1.5.0")
        agreePrivacyPolicy()
        start()
        // The five direct fetches above came first, so a sixth request is the start's own check.
        rule.waitOnMain(10_000) { server.requestCount >= 6 }
        Thread.sleep(300)
        rule.waitForIdle()
        assertFalse(rule.shownTexts().any { it.startsWith("New version") })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aboutPageShowsNameVersionLinksFeedbackDisclaimerAndLicences() {
        agreePrivacyPolicy()
        start()
        openFromMe("About iEnjoy")
        rule.waitForText("Version 1.0.0")
        assertTrue(rule.shownTexts().contains("iEnjoy"))
        rule.onNodeWithText("Website").performScrollTo().performClick()
        assertEquals("https://example.com/ienjoy", startedIntent().dataString)
        rule.onNodeWithText("Help").performScrollTo().performClick()
        assertEquals("https://example.com/ienjoy/help", startedIntent().dataString)

        rule.onNodeWithText("Feedback").performScrollTo().performClick()
        rule.waitForText("QQ group")
        assertTrue(rule.shownTexts().contains("support@example.com"))
        rule.assertReadable("Describe the problem, the source you used and the steps to reproduce it.", activity!!.window.decorView)
        rule.onNodeWithText("QQ group").performScrollTo().performClick()
        assertEquals("mqqopensdkapi", startedIntent().data!!.scheme)
        rule.onNodeWithText("Send email").performScrollTo().performClick()
        val mail = startedIntent()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@example.com", mail.dataString)
        // Back returns from Feedback to the About page, where the Disclaimer entry is.
        activity!!.onBackPressedDispatcher.onBackPressed()

        rule.waitForText("Disclaimer")
        rule.onNodeWithText("Disclaimer").performScrollTo().performClick()
        rule.waitOnMain(5_000) { activity!!.window.decorView.allTexts().any { it.contains("It stores no video") } }
        activity!!.onBackPressedDispatcher.onBackPressed()
        rule.waitForText("Open source licenses")
        rule.onNodeWithText("Open source licenses").performClick()
        rule.waitOnMain(5_000) { activity!!.window.decorView.allTexts().any { it.contains("Apache License 2.0") } }
    }

    @Test
    fun contributeRowsCopyTheirQrCodeToTheClipboard() {
        agreePrivacyPolicy()
        start()
        openFromMe("Donate")
        rule.waitForText("Alipay")
        // Exactly two rows, each with its own copy hint.
        assertEquals(2, rule.shownTexts().count { it == "Tap to copy" })
        val app = ApplicationProvider.getApplicationContext<IEnjoyApp>()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        for ((row, image) in listOf("Alipay" to "contribution_alipay", "WeChat" to "contribution_wechat")) {
            rule.onNodeWithText(row).performClick()
            // The copy runs asynchronously, so the test waits until the clip's first item points
            // at this row's PNG.
            rule.waitOnMain(5_000) { clipboard.primaryClip?.getItemAt(0)?.uri?.toString()?.endsWith("$image.png") == true }
            val uri = clipboard.primaryClip!!.getItemAt(0).uri
            assertEquals("com.android.ienjoy.app.fileProvider", uri.authority)
            // The clip must point, through the app's FileProvider, at a PNG in cacheDir that is a
            // byte-for-byte copy of the row's drawable resource.
            val expected = app.resources.openRawResource(app.resources.getIdentifier(image, "drawable", app.packageName)).readBytes()
            assertArrayEquals(expected, File(app.cacheDir, "$image.png").readBytes())
        }
    }
}
