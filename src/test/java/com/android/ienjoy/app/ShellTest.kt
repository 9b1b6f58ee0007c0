/*
 * Robolectric Compose tests cover the app shell: the crash report, theme choice and its
 * persistence, settings switches that change Home and search, and navigation from the Me page.
 * setUp resets data, accepts the privacy policy and starts a mock server that records each path in
 * hits. The server serves one video page with four episode links and one search page pointing at
 * it. Tests launch MainActivity through launchMain, drive it with rule, and check data store
 * values, the window's navigation bar colour, counts of drawn pixel colours and the recorded hits.
 */
package com.android.ienjoy.app

import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.theme.AppColors
import app.toast.ContextUtils
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.entities.rule.DetailRule
import com.android.ienjoy.app.data.entities.rule.PlayListRule
import com.android.ienjoy.app.data.entities.rule.SearchRule
import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.helper.CrashHandler
import com.android.ienjoy.app.ui.main.MainActivity
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Crash report, theme, settings page, Me page entries. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    // Effects are queued and run on the main thread as in the app (the theme dialog closes after a
    // suspending save); the older rule resumes them on the thread that finished the save.
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var server: MockWebServer
    /**
     * Written from server threads and read by the test thread, hence a copy-on-write list.
     */
    private val hits = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        resetAppData()
        agreePrivacyPolicy()
        server = localServer { request ->
            val path = request.path!!
            hits += path
            when {
                // The page has one line and four links, "/play/1" to "/play/4" labelled "Ep 1" to
                // "Ep 4".
                path == "/v/Show" -> page("<h1 class='title'>Show</h1><div class='line'>Line 1</div><div class='list'>" +
                    (1..4).joinToString("") { "<a href='/play/$it'>Ep $it</a>" } + "</div>")
                // Any search keyword gets the same single result linking to the video page.
                path.startsWith("/a/search") -> page("<div class='item'><a href='/v/Show'>Found Show</a></div>")
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    @After
    fun tearDown() = server.shutdown()

    private fun page(body: String) = MockResponse().setBody("<html><body>$body</body></html>")

    /**
     * Back is dispatched inside onActivity, so it runs on the activity's main thread.
     */
    private fun back(scenario: ActivityScenario<MainActivity>) =
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /**
     * True when at least one node carries this text.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun openMe() {
        rule.waitForText("Me")
        // The node must be clickable as well as say "Me", so it is the tab, not some other text;
        // "Video sources" marks the Me page.
        rule.onNode(hasText("Me") and hasClickAction()).performClick()
        rule.waitForText("Video sources")
    }

    /**
     * Scrolls the entry into view before clicking, so it works wherever the entry sits in the
     * list.
     */
    private fun openFromMe(entry: String) =
        rule.onNode(hasText(entry) and hasClickAction()).performScrollTo().performClick()

    /**
     * The colour is read inside onActivity and carried out through the captured var.
     */
    private fun navigationBarColor(scenario: ActivityScenario<MainActivity>): Int {
        var color = 0
        scenario.onActivity { @Suppress("DEPRECATION") run { color = it.window.navigationBarColor } }
        return color
    }

    /**
     * AppColors values are Longs; going through ULong and Color gives the same ARGB Int form that
     * the window reports.
     */
    private val darkBar = Color(AppColors.blue.toULong()).toArgb()

    /** The page fills most of the screen in [page]'s colour and draws text in [text]'s. */
    private fun assertPageColours(scenario: ActivityScenario<MainActivity>, page: Long, text: Long) {
        // Waits for the UI to settle so the counted frame shows the current theme.
        rule.waitForIdle()
        var counts = emptyMap<Int, Int>()
        scenario.onActivity { counts = it.window.decorView.colourCounts() }
        // The most frequent pixel colour must be the page background.
        assertEquals(Color(page.toULong()).toArgb(), counts.maxBy { it.value }.key)
        // More than 20 pixels in the text colour count as text drawn in it.
        assertTrue(counts.getOrDefault(Color(text.toULong()).toArgb(), 0) > 20)
    }

    @Test
    fun exceptionOnTheMainThreadWritesACrashReport() {
        val scenario = launchMain()
        // "Find" appearing marks Home as drawn.
        rule.waitForText("Find")
        // The app installed its handler; the one before it was captured when the class loaded.
        assertSame(CrashHandler.INSTANCE, Thread.getDefaultUncaughtExceptionHandler())
        val logDir = File(ContextUtils.getCacheDirectory(IEnjoyApp.instance), "log")
        // Clearing the log folder lets single() below find only this test's report.
        logDir.deleteRecursively()
        val main = Looper.getMainLooper().thread
        // The exception is thrown and caught on the main thread, then handed to that thread's
        // handler by hand.
        scenario.onActivity {
            try {
                throw IllegalStateException("boom on the main thread")
            } catch (e: IllegalStateException) {
                // What the VM does with an exception that leaves the thread.
                main.uncaughtExceptionHandler!!.uncaughtException(main, e)
            }
        }
        // Exactly one report file must exist.
        val report = logDir.listFiles()!!.single()
        // The name is "crash_" followed by a four-digit group, five two-digit groups joined by
        // underscores, and ".txt".
        assertTrue(report.name, report.name.matches(Regex("crash_\\d{4}(_\\d\\d){5}\\.txt")))
        val text = report.readText()
        assertTrue(text, text.startsWith("=".repeat(20) + "PHONE_INFO_HEAD" + "=".repeat(20)))
        // The report holds the version name, the failing thread's name, the exception line and a
        // stack frame from this test class.
        assertTrue(text, "VersionName ====> 1.0.0" in text && "Thread ====> ${main.name}" in text)
        assertTrue(text, "java.lang.IllegalStateException: boom on the main thread" in text && "ShellTest" in text)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun themeChosenOnMeAppliesAtOnceAndAtTheNextStart() {
        val first = launchMain()
        openMe()
        // At first the bar is not the dark colour and the page is light gray with blue text.
        assertNotEquals(darkBar, navigationBarColor(first))
        assertPageColours(first, AppColors.lightGray, AppColors.blue)
        openFromMe("Theme")
        rule.waitForText("Dark")
        rule.onNode(hasText("Dark") and hasClickAction()).performClick()
        // "Light" disappearing means the theme dialog has closed.
        rule.waitOnMain(5_000) { !shown("Light") }
        // Dark is stored as 2; Light is stored as 1 in the last test.
        assertEquals(2, runBlocking { DataStoreUtils.readIntData("theme") })
        rule.waitOnMain(5_000) { navigationBarColor(first) == darkBar }
        // The Me entry shows the chosen mode.
        rule.waitForText("Dark")
        assertPageColours(first, AppColors.darkGreen, AppColors.pink)
        first.close()
        // A fresh launch must read the stored theme, since nothing else carries it over.
        val second = launchMain()
        openMe()
        rule.waitForText("Dark")
        rule.waitOnMain(5_000) { navigationBarColor(second) == darkBar }
    }

    @Test
    fun settingsSwitchesAreStoredAndObeyedByHomeAndSearch() {
        // The play list rules take line names from class.line and episodes from the a tags under
        // class.list, matching the server's video page.
        val source = VideoSource(
            sourceUrl = server.url("/a/").toString(), sourceName = "Alpha",
            searchUrl = "search?wd={{key}}",
            ruleSearch = SearchRule(videoList = "class.item", name = "tag.a@text", detailUrl = "tag.a@href"),
            ruleDetail = DetailRule(name = "class.title@text"),
            rulePlayList = PlayListRule(
                lineList = "class.line", lineName = "text", playList = "class.list",
                playUrlList = "tag.a", playUrlName = "text", playUrl = "href"
            )
        )
        appDb.sourceDao.insertSync(source)
        runBlocking {
            // A watched video whose current episode is index 0 makes Home list "Show" without any
            // fetch.
            appDb.videoDao.insert(arrayOf(Video(
                detailUrl = server.url("/v/Show").toString(), sourceUrl = source.sourceUrl, sourceName = "Alpha",
                name = "Show", durWatchTitle = "Ep 1", durWatchIndex = 0, durWatchTime = 1
            )))
        }
        validatedNetwork()
        val first = launchMain()
        rule.waitForText("Show")
        openMe()
        openFromMe("Settings")
        rule.waitForText("Auto refresh")
        // Each switch is found in the unmerged tree as a sibling of its label text.
        rule.onNode(isToggleable() and hasAnySibling(hasText("Auto refresh")), useUnmergedTree = true).performClick()
        rule.onNode(isToggleable() and hasAnySibling(hasText("Do not save search history")), useUnmergedTree = true).performClick()
        rule.waitForIdle()
        rule.waitOnMain(5_000) {
            runBlocking { DataStoreUtils.readBooleanData("autoRefresh") && DataStoreUtils.readBooleanData("notSaveSearchHistory") }
        }
        // Turning auto refresh on does not fetch in the same session.
        assertTrue(hits.none { it == "/v/Show" })
        first.close()

        // Next start: Home refreshes on open (3 new episodes), the settings page shows both on,
        // and a search leaves no history.
        val second = launchMain()
        // Four episodes with the watched index at 0 leave three after it, the "3" that Home shows
        // once the refresh fetched the page.
        rule.waitForText("3")
        assertTrue("/v/Show" in hits)
        openMe()
        openFromMe("Settings")
        rule.waitForText("Auto refresh")
        // Every toggle on the settings page must report On.
        rule.waitOnMain(5_000) {
            rule.onAllNodes(isToggleable(), useUnmergedTree = true).fetchSemanticsNodes()
                .all { it.config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        }
        back(second)
        rule.waitForText("Video sources")
        rule.onNode(hasText("Home") and hasClickAction()).performClick()
        rule.waitForText("Show")
        // Home's top bar: its last icon button is the search button.
        val buttons = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            .fetchSemanticsNodes()
        val top = buttons.minOf { it.boundsInRoot.top }
        val search = buttons.filter { it.boundsInRoot.top == top }.maxBy { it.boundsInRoot.left }
        // The search button is found by position, as in SearchTest's start.
        rule.onNode(SemanticsMatcher("search button") { it.id == search.id }).performClick()
        rule.waitOnMain(5_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextReplacement("cat")
        rule.onNode(hasSetTextAction()).performImeAction()
        rule.waitForText("Found Show")
        rule.waitForIdle()
        // With the switch on, the search added no history.
        assertTrue(appDb.searchHistoryDao.all.isEmpty())
    }

    @Test
    fun everyMeEntryOpensItsPageOrDialogAndBackReturns() {
        val scenario = launchMain()
        openMe()
        // Each entry is paired with a text only its page shows; after back, that text must vanish
        // and the entry reappear before the next one is tried.
        for ((entry, shows) in listOf(
            "Video sources" to "Search sources",
            "My favorites" to "No favorites yet",
            "Settings" to "Auto refresh",
            "Backup and restore" to "Local backup",
            "Donate" to "Alipay",
            "About iEnjoy" to "Check for updates",
        )) {
            openFromMe(entry)
            rule.waitForText(shows)
            back(scenario)
            rule.waitOnMain(5_000) { !shown(shows) }
            rule.waitForText(entry)
        }
        // Theme opens a dialog rather than a page, so it is closed with its Close button instead
        // of back.
        openFromMe("Theme")
        rule.waitForText("Light")
        rule.onNode(hasContentDescription("Close") and hasClickAction()).performClick()
        rule.waitOnMain(5_000) { !shown("Light") }
        rule.waitForText("Video sources")
    }

    @Test
    @Config(qualifiers = "night")
    fun followSystemThemeFollowsTheSystemNightModeAndLightOverridesIt() {
        // The night qualifier puts the system in dark mode; with "Follow system" the bar starts
        // dark, and choosing Light overrides it and stores 1.
        val scenario = launchMain()
        openMe()
        rule.waitForText("Follow system")
        rule.waitOnMain(5_000) { navigationBarColor(scenario) == darkBar }
        openFromMe("Theme")
        rule.waitForText("Light")
        rule.onNode(hasText("Light") and hasClickAction()).performClick()
        rule.waitOnMain(5_000) { !shown("Dark") }
        rule.waitOnMain(5_000) { navigationBarColor(scenario) != darkBar }
        assertEquals(1, runBlocking { DataStoreUtils.readIntData("theme") })
    }
}
