/*
 * Drives the home screen's watch history under Robolectric, against a local MockWebServer. Each
 * test seeds sources and videos straight into the app database, calls start, then steers the UI
 * through the compose rule and checks both what is shown and what is stored. The server handler
 * records every path in hits, tracks how many requests run at once and the peak of that, and can
 * hold /slow/ requests on the gate latch so a batch of refreshes stays open mid-flight. The server
 * only answers paths put into pages, and answers 404 for anything else.
 */
package com.android.ienjoy.app

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.longClick
import androidx.test.core.app.ActivityScenario
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.entities.rule.DetailRule
import com.android.ienjoy.app.data.entities.rule.PlayListRule
import com.android.ienjoy.app.data.entities.rule.SearchRule
import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.main.MainActivity
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** History list, filter, open / change source, refresh, edit mode. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var server: MockWebServer
    /**
     * Response bodies by request path. A path missing here gets a 404, which the refresh test uses
     * as its failing site.
     */
    private val pages = ConcurrentHashMap<String, String>()
    /**
     * Every requested path in arrival order. The server's threads append while the test thread
     * reads, so a copy-on-write list is used.
     */
    private val hits = CopyOnWriteArrayList<String>()
    /**
     * Null except in the refresh test. While it is set and not counted down, /slow/ requests wait
     * on it for up to 20 s.
     */
    private var gate: CountDownLatch? = null
    private val inFlight = AtomicInteger()
    /**
     * Highest value inFlight has reached, so a test can assert the peak concurrency after the
     * requests finish.
     */
    private val maxInFlight = AtomicInteger()

    @Before
    fun setUp() {
        resetAppData()
        // The handler runs on the server's threads, once per request.
        server = localServer { request ->
            val path = request.path!!
            hits += path
            // The count is incremented first and then folded into the peak, so the peak includes
            // this request. For example, 8 requests already waiting plus this one records 9.
            maxInFlight.accumulateAndGet(inFlight.incrementAndGet(), ::maxOf)
            try {
                // Only /slow/ paths wait, and the wait is bounded, so a gate that is never opened
                // delays a request by at most 20 s.
                if (path.startsWith("/slow/")) gate?.await(20, TimeUnit.SECONDS)
                pages[path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
            } finally {
                inFlight.decrementAndGet()
            }
        }
    }

    @After
    fun tearDown() {
        // Releases any requests still held on the gate before shutdown, so the server's threads
        // are not left waiting.
        gate?.countDown()
        server.shutdown()
    }

    /**
     * Absolute URL of a path on the mock server.
     */
    private fun url(path: String) = server.url(path).toString()

    /** A source whose pages follow the rules below: search results, detail and play list. */
    private fun source(name: String, path: String, enable: Boolean = true) = VideoSource(
        sourceUrl = url(path), sourceName = name, isEnable = enable,
        searchUrl = "${path}search?wd={{key}}",
        ruleSearch = SearchRule(videoList = "class.item", name = "tag.a@text", detailUrl = "tag.a@href"),
        ruleDetail = DetailRule(name = "class.title@text"),
        rulePlayList = PlayListRule(
            lineList = "class.line", lineName = "text", playList = "class.list",
            playUrlList = "tag.a", playUrlName = "text", playUrl = "href"
        )
    )

    private fun detailPage(name: String, episodes: Int) =
        "<html><body><h1 class='title'>$name</h1><div class='line'>Line 1</div><div class='list'>" +
            (1..episodes).joinToString("") { "<a href='/play/$it'>Ep $it</a>" } + "</div></body></html>"

    /**
     * time goes into durWatchTime, which the ordering test uses as the recency key. newEpisodes
     * fills notWatchCount, and detailUrl defaults to /v/<name> on the server.
     */
    private fun video(
        name: String, source: VideoSource, time: Long, detailUrl: String = url("/v/$name"),
        watched: String = "", index: Int = 0, pos: Long = 0, newEpisodes: Int = 0
    ) = Video(
        detailUrl = detailUrl, sourceUrl = source.sourceUrl, sourceName = source.sourceName, name = name,
        durWatchTitle = watched, durWatchIndex = index, durWatchPos = pos, durWatchTime = time,
        notWatchCount = newEpisodes, image = url("/img/$name.png")
    )

    /**
     * Runs blocking, so the rows exist before start launches the activity.
     */
    private fun seed(sources: List<VideoSource>, videos: List<Video>) = runBlocking {
        sources.forEach { appDb.sourceDao.insertSync(it) }
        appDb.videoDao.insert(videos.toTypedArray())
    }

    /**
     * Does the two set-up steps before launching MainActivity. Every test calls it after seeding.
     */
    private fun start(): ActivityScenario<MainActivity> {
        agreePrivacyPolicy()
        validatedNetwork()
        return launchMain()
    }

    /**
     * Unlike a node assertion, this does not fail when nothing matches. It is true when at least
     * one node has this exact text.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Snapshot of every stored video, read straight from the DAO.
     */
    private fun stored(): List<Video> = appDb.videoDao.all

    @Test
    fun historyListNewestFirstWithCoverSourceProgressAndBadge() {
        val alpha = source("Alpha", "/a/")
        seed(
            listOf(alpha), listOf(
                video("Older", alpha, 1_000),
                video("Newer", alpha, 2_000, watched = "Ep 2", index = 1, pos = 307_000, newEpisodes = 3)
            )
        )
        start()
        rule.waitForText("Newer")
        val texts = rule.shownTexts()
        // Newer has time 2_000 against Older's 1_000, so it must come first in on-screen order.
        assertTrue(texts.indexOf("Newer") < texts.indexOf("Older"))
        assertTrue("Alpha" in texts)
        // pos 307_000 ms is 5 min 7 s, which shows as 05:07 after the watched episode title.
        assertTrue("Watched: Ep 2 05:07" in texts)
        // notWatchCount 3 appears as a badge reading 3.
        assertTrue("3" in texts)
        // The cover is loaded from the server, so its path shows up in hits.
        rule.waitOnMain(10_000) { "/img/Newer.png" in hits }
    }

    @Test
    fun emptyHistoryShowsUserGuideWithoutEnabledSourceElseEmptyState() {
        val alpha = source("Alpha", "/a/", enable = false)
        seed(listOf(alpha), emptyList())
        start()
        rule.waitForText("Add a video source to get started")
        // Enabling the only source turns the setup guide into the plain empty-history message.
        runBlocking { appDb.sourceDao.update(arrayOf(alpha.copy(isEnable = true))) }
        rule.waitForText("No watch history")
        assertFalse(shown("Help"))
        // alpha is still the disabled copy, so writing it back disables the source again and
        // brings the guide with its Help button back.
        runBlocking { appDb.sourceDao.update(arrayOf(alpha)) }
        rule.waitForText("Help")
        rule.onNodeWithText("Help").performClick()
        rule.waitForText("About", substring = true)
    }

    @Test
    fun filterHistoryByName() {
        val alpha = source("Alpha", "/a/")
        seed(listOf(alpha), listOf(video("Red Moon", alpha, 1), video("Blue Sky", alpha, 2), video("Red Sun", alpha, 3)))
        start()
        rule.waitForText("Blue Sky")
        // the filter icon is the first button beside the page title
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Home")))[0].performClick()
        rule.onNode(hasSetTextAction()).performTextInput("Red")
        // Filtering is not instant, so this waits for the non-matching entry to disappear.
        rule.waitOnMain(5_000) { !shown("Blue Sky") }
        assertTrue(shown("Red Moon") && shown("Red Sun"))
    }

    @Test
    fun openEntryOrMoveEntryOfAGoneSource() {
        val alpha = source("Alpha", "/a/")
        val gone = source("Beta", "/b/")
        // Alpha's search for Lost returns one result, linking to /a/v/lost.
        pages["/a/search?wd=Lost"] = "<div class='item'><a href='/a/v/lost'>Lost</a></div>"
        pages["/a/v/lost"] = detailPage("Lost", 3)
        pages["/v/Kept"] = detailPage("Kept", 3)
        // Beta is never inserted, so Lost points at a source that does not exist.
        seed(listOf(alpha), listOf(video("Kept", alpha, 2), video("Lost", gone, 1)))
        val scenario = start()
        rule.waitForText("Kept")
        rule.onNodeWithText("Kept").performClick()
        rule.waitForText("Ep 3")
        assertTrue(shown("Source: Alpha"))
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForText("Lost")
        rule.onNodeWithText("Lost").performClick()
        rule.waitForText("The source of Lost (Beta) no longer exists. Change source?")
        rule.onNodeWithText("Change source").performClick()
        rule.waitForText("Director: -")
        // Several Lost nodes are on screen at this point; onLast takes the later one.
        rule.onAllNodesWithText("Lost").onLast().performClick()
        rule.waitForText("Ep 3")
        assertTrue(shown("Source: Alpha"))
        val moved = stored().single { it.name == "Lost" }
        // After the move, the entry carries Alpha's detail URL and Alpha's source URL.
        assertEquals(url("/a/v/lost") to alpha.sourceUrl, moved.detailUrl to moved.sourceUrl)
    }

    @Test
    fun pullToRefreshShowsNewEpisodesBadge() {
        val alpha = source("Alpha", "/a/")
        pages["/v/Show"] = detailPage("Show", 5)
        // Five episodes, with watched index 1 (the second). That leaves 3 after it, the badge the
        // refresh should produce.
        seed(listOf(alpha), listOf(video("Show", alpha, 1, watched = "Ep 2", index = 1)))
        start()
        rule.waitForText("Show")
        // No badge yet, before any refresh.
        assertFalse(shown("3"))
        // Swiping far past the bottom triggers pull-to-refresh.
        rule.onNodeWithText("Show").performTouchInput { swipeDown(endY = bottom + 1_000f) }
        rule.waitForText("3")
        assertEquals(3, stored().single().notWatchCount)
        assertTrue("/v/Show" in hits)
    }

    @Test
    fun autoRefreshRunsOnOpenOnlyWhenTheSettingIsOn() {
        val alpha = source("Alpha", "/a/")
        pages["/v/Show"] = detailPage("Show", 4)
        // Four episodes, with watched index 0, so a refresh should report 3 new.
        seed(listOf(alpha), listOf(video("Show", alpha, 1, watched = "Ep 1", index = 0)))
        val first = start()
        rule.waitForText("Show")
        rule.waitForIdle()
        // Gives any refresh time to fire. With the setting off, no request for the detail page may
        // arrive.
        Thread.sleep(500)
        assertTrue(hits.none { it == "/v/Show" })
        // Closes the first activity, so the next start opens a fresh one that reads the new
        // setting.
        first.close()
        runBlocking { DataStoreUtils.putBooleanData("autoRefresh", true) }
        start()
        rule.waitForText("3")
        assertTrue("/v/Show" in hits)
    }

    @Test
    fun refreshChecksNineAtOnceAndSurvivesAFailingSite() {
        val alpha = source("Alpha", "/a/")
        // OkHttp lets five calls run per host, so the entries are split over two host names
        val videos = (1..10).map { i ->
            val host = if (i % 2 == 0) "127.0.0.1" else "localhost"
            val path = "/slow/$i"
            pages[path] = detailPage("Show$i", 3)
            // Watched Ep 1 (index 0) of three episodes, so a successful refresh stores 2 for each
            // of the ten.
            video("Show$i", alpha, i.toLong(), detailUrl = "http://$host:${server.port}$path", watched = "Ep 1")
        } + video("Broken", alpha, 0, detailUrl = url("/missing"), watched = "Ep 1")
        gate = CountDownLatch(1)
        seed(listOf(alpha), videos)
        start()
        rule.waitForText("Show10")
        rule.onNodeWithText("Show10").performTouchInput { swipeDown(endY = bottom + 1_000f) }
        // Waits until nine requests are held on the gate at the same time.
        rule.waitOnMain(10_000) { inFlight.get() == 9 }
        // Leaves time for a tenth request to start if the app allowed it. Two host names allow ten
        // at once, so a peak of 9 shows the app's own limit.
        Thread.sleep(1_000)
        assertEquals(9, maxInFlight.get())
        // Releases the held requests, so the batch and the remaining entry can finish.
        gate!!.countDown()
        // the failing site may be the last one asked
        rule.waitOnMain(15_000) { stored().count { it.notWatchCount == 2 } == 10 && "/missing" in hits }
        // The failed refresh leaves Broken's count at 0 and does not stop the rest.
        assertEquals(0, stored().single { it.name == "Broken" }.notWatchCount)
    }

    @Test
    fun editModeSelectSelectAllAndDeleteAfterConfirming() {
        val alpha = source("Alpha", "/a/")
        seed(listOf(alpha), listOf(video("One", alpha, 1), video("Two", alpha, 2), video("Three", alpha, 3)))
        start()
        rule.waitForText("Three")
        // A long press enters edit mode with that entry selected.
        rule.onNodeWithText("Two").performTouchInput { longClick() }
        rule.waitForText("1/3 selected")
        // The bottom bar goes away while in edit mode.
        rule.waitOnMain(5_000) { !barShown() }
        rule.onNodeWithText("One").performClick()
        rule.waitForText("2/3 selected")
        selectAllBox().performClick()
        rule.waitForText("3/3 selected")
        // Tapping an entry that is already selected deselects it: 3/3 becomes 2/3.
        rule.onNodeWithText("Three").performClick()
        rule.waitForText("2/3 selected")
        rule.onNodeWithText("Delete").performClick()
        rule.waitForText("Delete this watch record?")
        rule.onNodeWithText("OK").performClick()
        rule.waitOnMain(5_000) { !shown("One") && !shown("Two") }
        // Only the unselected entry survives.
        assertEquals(listOf("Three"), stored().map { it.name })
        // Leaving edit mode after the delete brings the bottom bar back.
        rule.waitOnMain(5_000) { barShown() }
    }

    /**
     * A clickable Find node stands for the bottom bar being shown.
     */
    private fun barShown() = rule.onAllNodes(hasText("Find") and hasClickAction()).fetchSemanticsNodes().isNotEmpty()

    /**
     * The select-all box is the toggleable node next to the "n/m selected" text.
     */
    private fun selectAllBox() = rule.onNode(isToggleable() and hasAnySibling(hasText("selected", substring = true)))

    @Test
    fun editModeSelectAllTakesOnlyListedEntriesAndBackLeavesWithoutDeleting() {
        val alpha = source("Alpha", "/a/")
        seed(listOf(alpha), listOf(video("Red Moon", alpha, 1), video("Blue Sky", alpha, 2), video("Red Sun", alpha, 3)))
        val scenario = start()
        rule.waitForText("Blue Sky")
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Home")))[0].performClick()
        rule.onNode(hasSetTextAction()).performTextInput("Red")
        rule.waitOnMain(5_000) { !shown("Blue Sky") }
        rule.onNodeWithText("Red Sun").performTouchInput { longClick() }
        // The total is 2, not 3, because only the filtered entries count.
        rule.waitForText("1/2 selected")
        selectAllBox().performClick()
        rule.waitForText("2/2 selected")
        rule.onNodeWithText("Delete").performClick()
        rule.waitForText("Delete this watch record?")
        // onLast is used because more than one Close node may be present.
        rule.onAllNodesWithText("Close").onLast().performClick()
        rule.waitOnMain(5_000) { !shown("Delete this watch record?") }
        // Back leaves edit mode without deleting anything.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitOnMain(5_000) { barShown() }
        assertFalse(shown("2/2 selected"))
        // Cancelling the dialog and leaving edit mode kept all three rows.
        assertEquals(3, stored().size)
    }
}
