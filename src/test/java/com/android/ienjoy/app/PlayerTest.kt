/*
 * Drives playback under Robolectric with the app's Media3 player, against a mock server that
 * serves play pages, short MP3 media and plain pages. seed stores one source and one watched video
 * with three episodes. openEpisode goes from the history to the detail page to the episode, and
 * awaitPlaying waits until the player is ready and playing. Touch helpers work in fractions of the
 * player area: playerRect locates the PlayerView in the view tree in compose-root coordinates, and
 * playerButtons keeps the small clickable nodes inside it, so buttons are found by position rather
 * than by label. The player is looked up in the view tree on every use, so it is null once its
 * view is gone.
 */
package com.android.ienjoy.app

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.webkit.WebResourceRequest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.TouchInjectionScope
import androidx.compose.ui.test.click
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.components.SuccessState
import app.http.ResourceInterceptClient
import app.toast.GsonHolder
import app.ui.detail.UpdatePlayPos
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.PlayLine
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.entities.rule.PlayRule
import com.android.ienjoy.app.ui.detail.DetailViewModel
import com.android.ienjoy.app.ui.main.MainActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Play an episode, player controls, next episode and skip times, speed, resume. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PlayerTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var server: MockWebServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * Only requests for the ep1 and ep2 media land here, with their headers kept for checks such
     * as Referer.
     */
    private val mediaRequests = LinkedBlockingQueue<RecordedRequest>()
    /**
     * Every requested path, in arrival order. The server's threads add to it, so a blocking queue
     * is used.
     */
    private val requested = LinkedBlockingQueue<String>()
    private val base get() = server.url("/").toString()
    private val detailUrl get() = server.url("/detail/1").toString()
    /**
     * Throws when no PlayerView is in the window. Use scenario.player() where the player may be
     * absent.
     */
    private val player get() = scenario.player()!!

    @Before
    fun setUp() {
        resetAppData()
        server = localServer { request ->
            val path = request.path!!
            requested.add(path)
            // Paths are tried in order. A /play/N.html page embeds the URL of /v/epN.mp4 with its
            // slashes escaped as \/. For example, /play/2.html names .../v/ep2.mp4.
            when {
                // a play page whose script names the video
                path.startsWith("/play/") -> MockResponse().setBody(
                    "<html><body><script>var player_data={\"url\":\"" +
                        server.url("/v/ep" + path.substringAfter("/play/").substringBefore(".") + ".mp4").toString().replace("/", "\\/") +
                        "\"};</script></body></html>"
                )
                // ep3 is not served here; it falls through to the 404 branch, which the
                // missing-media test relies on.
                path == "/v/ep1.mp4" || path == "/v/ep2.mp4" -> {
                    mediaRequests.add(request)
                    // A 60-second MP3 body, served as audio/mpeg.
                    MockResponse().setHeader("Content-Type", "audio/mpeg").setBody(Buffer().write(mp3(60)))
                }
                // Headers only, no body. Its video content type alone is what the sniffing test
                // looks for.
                path == "/v/stream" -> MockResponse().setHeader("Content-Type", "video/mp4")
                // An HTML page with no video, used as the page to sniff.
                path.startsWith("/page/") -> MockResponse().setHeader("Content-Type", "text/html").setBody("<html></html>")
                else -> MockResponse().setResponseCode(404).setHeader("Content-Type", "text/plain")
            }
        }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun episodeTapResolvesThePlayUrlAndPlaysItWithTheSourceHeaders() {
        openPlaying("EP1")
        // Waits up to 5 s for the media fetch.
        val media = mediaRequests.poll(5, TimeUnit.SECONDS)!!
        assertEquals("/v/ep1.mp4", media.path)
        // The Referer comes from the source's header JSON stored by seed.
        assertEquals("http://ref.test/", media.getHeader("Referer"))
        assertTrue(media.getHeader("User-Agent")!!.startsWith("Mozilla/5.0"))
        // The play page is requested before any media, because the media URL is read from it.
        assertEquals("/play/1.html", requested.first())
        assertEquals("/v/ep1.mp4", player.currentMediaItem!!.localConfiguration!!.uri.path)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun controlsPlayPauseSeekGesturesAutoHideAndBack() {
        // the player reads the volume it starts from when it opens
        val audio = ApplicationProvider.getApplicationContext<Context>().getSystemService(AudioManager::class.java)!!
        // Sets the volume to half of the maximum, so the volume drag below has room to lower it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0)
        openPlaying("EP1")
        // a tap shows the controls, the centre button pauses and plays
        tapAt(0.5f, 0.5f)
        rule.waitForText("Speed")
        // playing it shows the pause bars, paused the play arrow
        rule.waitOnMain(5_000) { centreIcon().let { it[0] != Color.WHITE && it[1] == Color.WHITE } }
        // The centre button is the button nearest the middle of the player.
        press(playerButtons().minBy { (it.center - playerRect().center).getDistance() })
        rule.waitOnMain(5_000) { !player.playWhenReady }
        // Once paused, the play arrow covers the centre, so that pixel turns white.
        rule.waitOnMain(5_000) { centreIcon()[0] == Color.WHITE }
        press(playerButtons().minBy { (it.center - playerRect().center).getDistance() })
        rule.waitOnMain(5_000) { player.playWhenReady }
        // the controls hide by themselves
        rule.mainClock.advanceTimeBy(6_000)
        rule.waitOnMain(5_000) { "Speed" !in rule.shownTexts() }
        // a horizontal drag over half the width of this one-minute video seeks about 30 s on
        val before = player.currentPosition
        drag(Offset(0.2f, 0.5f), Offset(0.7f, 0.5f))
        rule.mainClock.advanceTimeBy(500)
        // 0.2 to 0.7 is half the width: about 30 s of a 60 s video. The 24 to 32 s range allows
        // for drift.
        rule.waitOnMain(5_000) { player.currentPosition - before in 24_000L..32_000L }
        // Hides the controls so the next drags do not land on buttons.
        hideControls()
        // a vertical drag on the left half sets the brightness, on the right half the volume
        drag(Offset(0.2f, 0.2f), Offset(0.2f, 0.8f))
        // Dragging down on the left lowers the window brightness into the range 0 to 0.8.
        rule.waitOnMain(5_000) { scenario.window { it.attributes.screenBrightness } in 0f..0.8f }
        val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        drag(Offset(0.8f, 0.2f), Offset(0.8f, 0.8f))
        rule.waitOnMain(5_000) { audio.getStreamVolume(AudioManager.STREAM_MUSIC) < volume }
        // the back arrow closes the player
        tapAt(0.5f, 0.5f)
        rule.waitForText("Speed")
        // The back arrow is the button closest to the top-left, with the smallest left + top.
        press(playerButtons().minBy { it.left + it.top })
        // player() becomes null once the PlayerView has left the view tree.
        rule.waitOnMain(5_000) { scenario.player() == null }
        rule.waitForText("EP1")
    }

    @Test
    fun skipTimesAreSavedAndAutoPlayNextStartsTheNextEpisodeAfterTheIntro() {
        openPlaying("EP1")
        tapAt(0.5f, 0.5f)
        rule.onNode(hasText("Skip intro/outro") and hasClickAction()).performClick()
        val sliders = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        // Slider values are in seconds: 5 here and 50 below. They are stored as 5_000 and 50_000
        // ms.
        sliders[0].performSemanticsAction(SemanticsActions.SetProgress) { it(5f) }
        sliders[1].performSemanticsAction(SemanticsActions.SetProgress) { it(50f) }
        // The auto-play-next switch is the only toggleable node in the panel.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        // closing the panel saves the intro and outro with the video
        tapAt(0.12f, 0.5f)
        rule.waitOnMain(5_000) {
            stored().let { it.skipStart == 5_000L && it.skipEnd == 50_000L && it.autoPlayNext }
        }
        // the outro of episode 1 starts 50 s before its end: episode 2 follows, after its intro
        scenario.onActivity { player.seekTo(9_000) }
        // the player's clock is the looper's: two seconds of it pass
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        rule.waitOnMain(10_000) { mediaRequests.any { it.path == "/v/ep2.mp4" } }
        awaitPlaying()
        assertEquals("/v/ep2.mp4", player.currentMediaItem!!.localConfiguration!!.uri.path)
        // Episode 2 starts at or after its 5 s intro.
        assertTrue(player.currentPosition >= 5_000)
        // The history now points at the second episode, index 1, titled EP2.
        rule.waitOnMain(5_000) { stored().let { it.durWatchIndex == 1 && it.durWatchTitle == "EP2" } }
    }

    @Test
    fun skipTimesSetAfterAChangeOfSourceAreSavedWithThePickedSource() {
        // Site B has the show too, its episode's play page is on this server
        val b = Sites()
        // Uses the same page-script rule as the local source.
        appDb.sourceDao.insertSync(b.source("b", "Site B").copy(rulePlay = PlayRule(webJs = "player_data@http[^\"]+\\.mp4")))
        b.searchPage("b", "Test Show" to "7")
        // B1 links to /play/2.html and B2 to /play/1.html on the main server.
        b.pages["/b/v/7.html"] = "<html><body><h1>Test Show</h1><ul class=\"plist\"><li><a href=\"${server.url("/play/2.html")}\">B1</a></li><li><a href=\"${server.url("/play/1.html")}\">B2</a></li></ul></body></html>"
        seed()
        // the detail page's Change source button, then the pick
        openEpisode("Change source")
        rule.waitForText("Site B", substring = true)
        rule.onNode(hasText("Site B", substring = true) and hasClickAction()).performClick()
        rule.waitForText("B1")
        rule.onNodeWithText("B1").performClick()
        awaitPlaying()
        tapAt(0.5f, 0.5f)
        rule.onNode(hasText("Skip intro/outro") and hasClickAction()).performClick()
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0].performSemanticsAction(SemanticsActions.SetProgress) { it(5f) }
        tapAt(0.12f, 0.5f)
        // The skip time is stored on the video under Site B's detail URL, the source picked.
        rule.waitOnMain(5_000) { runBlocking { appDb.videoDao.getAsync(b.url("/b/v/7.html")) }!!.skipStart == 5_000L }
        b.shutdown()
    }

    @Test
    fun speedPanelSetsThePlaybackSpeedAndALongPressFastForwards() {
        openPlaying("EP1")
        tapAt(0.5f, 0.5f)
        rule.onNode(hasText("Speed") and hasClickAction()).performClick()
        // the panel is taller than the portrait player: it scrolls to the speed tapped
        rule.onNodeWithText("3.0X").performScrollTo().performClick()
        // The speed panel sets the player's playback parameters directly.
        rule.waitOnMain(5_000) { player.playbackParameters.speed == 3f }
        rule.onNodeWithText("2.0X").performScrollTo().performClick()
        rule.waitOnMain(5_000) { player.playbackParameters.speed == 2f }
        // Closes the panel; the next check waits until its labels are gone.
        tapAt(0.12f, 0.5f)
        rule.waitOnMain(5_000) { "2.0X" !in rule.shownTexts() }
        // held down: 3x with the hint, released: back to the chosen speed
        touch { down(at(0.5f, 0.5f)) }
        // One second on the compose clock counts as a long press.
        rule.mainClock.advanceTimeBy(1_000)
        rule.waitForText("Fast forward")
        assertEquals(3f, player.playbackParameters.speed)
        touch { up() }
        rule.waitOnMain(5_000) { player.playbackParameters.speed == 2f && "Fast forward" !in rule.shownTexts() }
    }

    @Test
    fun progressIsSavedToTheHistoryAndTheEpisodeResumesThere() {
        openPlaying("EP1")
        scenario.onActivity { player.seekTo(20_000) }
        // Waits until the position passes 15 s, which allows for the seek settling short of 20 s.
        rule.waitOnMain(5_000) { player.currentPosition >= 15_000 }
        // leaving the app saves the position, and so does closing the player
        scenario.moveToState(Lifecycle.State.STARTED)
        rule.waitOnMain(5_000) { stored().durWatchPos >= 15_000 }
        scenario.moveToState(Lifecycle.State.RESUMED)
        back()
        rule.waitOnMain(5_000) { scenario.player() == null }
        val saved = stored()
        // 833 frames of 72 ms each give 59 976 ms, the duration read from mp3(60).
        assertEquals(59_976L, saved.duration)
        back()
        // A position under a minute is formatted starting with 00:.
        rule.waitForText("Watched: EP1 00:", substring = true)
        rule.onAllNodesWithText("Test Show").onFirst().performClick()
        rule.waitForText("EP1")
        rule.onNodeWithText("EP1").performClick()
        awaitPlaying()
        // Reopening the episode resumes at the saved position or later.
        assertTrue(player.currentPosition >= saved.durWatchPos)
    }

    @Test
    fun lockBlocksControlsAndBackInFullScreenUntilUnlocked() {
        openPlaying("EP1")
        tapAt(0.5f, 0.5f)
        rule.waitForText("Speed")
        // The full-screen button is the one furthest to the bottom-right.
        press(playerButtons().maxBy { it.right + it.bottom })
        rule.waitOnMain(5_000) { scenario.activity { it.requestedOrientation } == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE }
        // In full screen, the show name and episode appear together in one text.
        rule.waitForText("Test ShowEP1")
        // locked: the control bar goes away and back only tells so
        press(lockButton())
        rule.waitOnMain(5_000) { "Speed" !in rule.shownTexts() }
        back()
        rule.waitForText("Screen locked")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, scenario.activity { it.requestedOrientation })
        assertTrue("Speed" !in rule.shownTexts())
        // unlocked: the controls come back and back leaves full screen, the player stays
        press(lockButton())
        rule.waitForText("Speed")
        back()
        // Leaving full screen restores the unspecified orientation.
        rule.waitOnMain(5_000) { scenario.activity { it.requestedOrientation } == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED }
        awaitPlaying()
    }

    @Test
    fun playRuleRegexMissingMediaAndMissingSource() {
        // the source's URL rule alone turns the play page address into the video address
        seed(PlayRule(urlRegex = "^(.*)/play/(\\d+)\\.html$##$1/v/ep$2.mp4"))
        openEpisode("EP1")
        awaitPlaying()
        assertEquals("/v/ep1.mp4", player.currentMediaItem!!.localConfiguration!!.uri.path)
        // No play page was fetched, because the rule alone gave the media URL.
        assertTrue(requested.none { it.startsWith("/play/") })
        // a video the site does not have: the player reports it
        rule.onNodeWithText("EP3").performClick()
        rule.waitForText("Playback error")
        // a source that is gone: no play URL
        appDb.sourceDao.deleteSource(appDb.sourceDao.getVideoSource(base))
        rule.onNodeWithText("EP2").performClick()
        rule.waitForText("No play URL found")
    }

    @Test
    fun sniffingHandsTheFirstVideoRequestOfThePlayPageToThePlayer() {
        // the bundled parsing rule is in place once the app has started
        val rules = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "parsingRule.json")
        // Sniffing depends on the parsing rule file, so this waits until it exists.
        rule.waitOnMain(15_000) { rules.exists() }
        // seed(null) stores no play rule, so the play page must be sniffed.
        seed(null)
        // The view model is built outside any activity, with the video serialised as JSON under
        // "video" in its saved state.
        val model = DetailViewModel(SavedStateHandle(mapOf("video" to GsonHolder.getGson().toJson(Video(detailUrl = detailUrl, sourceUrl = base, name = "Test Show")))))
        // Waits for the three stored episodes to load.
        rule.waitOnMain(15_000) { model.uiState.value.currentPlayUrlList.size == 3 }
        val page = PlayUrl(server.url("/page/1.html").toString(), "P1", base, "Test Show", detailUrl, 0, 0)
        model.handleEvent(UpdatePlayPos(page))
        // no video address: the play page loads in the WebView with the source's headers
        rule.waitOnMain(15_000) { model.webFetcher.value.webView?.let { shadowOf(it).lastLoadedUrl } == page.url }
        val webView = model.webFetcher.value.webView!!
        assertEquals("http://ref.test/", shadowOf(webView).lastAdditionalHttpHeaders["Referer"])
        val client = shadowOf(webView).webViewClient as ResourceInterceptClient
        // A minimal request like one the WebView would pass, carrying the page as its Referer.
        fun request(path: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(server.url(path).toString())
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf("Referer" to page.url)
        }
        // styles are passed by, a plain answer is no video
        client.shouldInterceptRequest(webView, request("/page/site.css"))
        // /api/info matches no server branch, so it gets a 404 as text/plain.
        client.shouldInterceptRequest(webView, request("/api/info"))
        rule.waitOnMain(15_000) { "/api/info" in requested }
        // Joins the fetcher's job, so the null check below sees the finished outcome.
        runBlocking { model.webFetcher.value.job?.join() }
        assertNull(model.uiState.value.videoPlayerSource)
        // a request answered with a video type of the rule is the video, with the page's headers
        client.shouldInterceptRequest(webView, request("/v/stream"))
        rule.waitOnMain(15_000) { model.uiState.value.videoPlayerSource != null }
        assertEquals(server.url("/v/stream").toString(), model.uiState.value.videoPlayerSource!!.url)
        assertEquals(page.url, model.uiState.value.videoPlayerSource!!.header!!["Referer"])
        assertEquals(SuccessState.INSTANCE, model.uiState.value.parseState)
        // The stylesheet was passed by and never reached the server.
        assertTrue("/page/site.css" !in requested)
        // the page is left once the video is found
        rule.waitOnMain(15_000) { shadowOf(webView).lastLoadedUrl == "about:blank" }
    }

    /** A source on the server, a watched video with one line of three episodes. */
    private fun seed(playRule: PlayRule? = PlayRule(webJs = "player_data@http[^\"]+\\.mp4")) = runBlocking {
        appDb.sourceDao.insertSync(
            VideoSource(sourceUrl = base, sourceName = "Local", header = "{\"Referer\":\"http://ref.test/\"}", rulePlay = playRule)
        )
        // playUrlCount 3 matches the three play URLs inserted below.
        appDb.videoDao.insert(arrayOf(Video(detailUrl = detailUrl, sourceUrl = base, sourceName = "Local", name = "Test Show", playUrlCount = 3)))
        appDb.playLineDao.insert(arrayOf(PlayLine(detailUrl, 0, "Line A")))
        appDb.playUrlDao.insert((1..3).map {
            PlayUrl(server.url("/play/$it.html").toString(), "EP$it", base, "Test Show", detailUrl, 0, it - 1)
        }.toTypedArray())
    }

    /**
     * Throws when the video row is missing.
     */
    private fun stored() = runBlocking { appDb.videoDao.getAsync(detailUrl) }!!

    /** Home -> the history entry -> the detail page -> the episode. */
    private fun openEpisode(title: String) {
        agreePrivacyPolicy()
        scenario = launchMain()
        validatedNetwork()
        rule.waitForText("Test Show")
        rule.onAllNodesWithText("Test Show").onFirst().performClick()
        rule.waitForText(title)
        rule.onNodeWithText(title).performClick()
    }

    private fun openPlaying(title: String) {
        seed()
        openEpisode(title)
        awaitPlaying()
    }

    private fun awaitPlaying() = rule.waitOnMain(20_000) {
        // The == true turns a missing player into false.
        scenario.player()?.let { it.playbackState == Player.STATE_READY && it.isPlaying } == true
    }

    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /**
     * onActivity finishes before it returns, so value is set by then. The unchecked cast lets T be
     * nullable.
     */
    private fun <T> ActivityScenario<MainActivity>.activity(read: (MainActivity) -> T): T {
        var value: T? = null
        onActivity { value = read(it) }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    private fun <T> ActivityScenario<MainActivity>.window(read: (android.view.Window) -> T): T = activity { read(it.window) }

    /**
     * Null when no PlayerView is in the window.
     */
    private fun ActivityScenario<MainActivity>.player(): Player? = activity { findPlayerView(it.window.decorView)?.player }

    /**
     * Depth-first search that returns the first PlayerView found.
     */
    private fun findPlayerView(view: View): PlayerView? =
        view as? PlayerView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { findPlayerView(it) }

    private fun composeRoot(view: View): View {
        var root = view
        // Walks up the parents to the compose root view. It fails if the view is not inside one.
        while (root.javaClass.simpleName != "AndroidComposeView") root = root.parent as View
        return root
    }

    /** The player's area in the compose root. */
    private fun playerRect(): Rect = scenario.activity { activity ->
        val view = findPlayerView(activity.window.decorView)!!
        val root = composeRoot(view)
        val p = IntArray(2).also(view::getLocationInWindow)
        val q = IntArray(2).also(root::getLocationInWindow)
        // Subtracting the two window positions gives the player's offset in compose-root
        // coordinates, the same frame as boundsInRoot in playerButtons.
        Rect(Offset((p[0] - q[0]).toFloat(), (p[1] - q[1]).toFloat()), Size(view.width.toFloat(), view.height.toFloat()))
    }

    /** The compose root's pixels at the centre button's middle and 6 dp left of it (a pause bar, the play arrow's left edge). */
    private fun centreIcon(): List<Int> {
        val c = playerButtons().minBy { (it.center - playerRect().center).getDistance() }.center
        return scenario.activity { activity ->
            val root = composeRoot(findPlayerView(activity.window.decorView)!!)
            val bitmap = root.drawToBitmap()
            // 6 dp converted to pixels with the display density, taken left of the centre.
            val bar = c.x - 6 * activity.resources.displayMetrics.density
            listOf(bitmap.getPixel(c.x.toInt(), c.y.toInt()), bitmap.getPixel(bar.toInt(), c.y.toInt()))
        }
    }

    /**
     * Maps fractions of the player to a point. For example, (0.5, 0.5) is its centre.
     */
    private fun at(fx: Float, fy: Float) = playerRect().let { Offset(it.left + it.width * fx, it.top + it.height * fy) }

    private fun touch(block: TouchInjectionScope.() -> Unit) {
        // Touches go to the first root node, in root coordinates. waitForIdle lets their effects
        // settle before the next step.
        rule.onAllNodes(isRoot())[0].performTouchInput(block)
        rule.waitForIdle()
    }

    private fun tapAt(fx: Float, fy: Float) {
        val point = at(fx, fy)
        touch { click(point) }
    }

    private fun press(button: Rect) = touch { click(button.center) }

    private fun drag(from: Offset, to: Offset) {
        val start = at(from.x, from.y)
        val end = at(to.x, to.y)
        // A 300 ms swipe between the two points.
        touch { swipe(start, end, 300) }
    }

    /** The small clickable things over the player (its buttons). */
    private fun playerButtons(): List<Rect> {
        val area = playerRect()
        return rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.boundsInRoot }
            .filter { area.contains(it.center) && it.width < 100f }
    }

    private fun lockButton() = playerButtons().filter { abs(it.center.y - playerRect().center.y) < 30f }.minBy { it.left }

    private fun hideControls() {
        // A tap off-centre toggles the shown controls off.
        if ("Speed" in rule.shownTexts()) tapAt(0.3f, 0.5f)
        rule.waitOnMain(5_000) { "Speed" !in rule.shownTexts() }
    }

    /** MPEG-2.5 layer III frames (8 kbit/s, 8 kHz, mono, 72 ms each): a constant-bitrate MP3 of this length. */
    private fun mp3(seconds: Int): ByteArray {
        val frame = ByteArray(72).apply { this[0] = 0xFF.toByte(); this[1] = 0xE3.toByte(); this[2] = 0x18; this[3] = 0xC0.toByte() }
        val out = ByteArrayOutputStream()
        // Integer division: 60 s gives 60000 / 72 = 833 frames, which is 59 976 ms of audio.
        repeat(seconds * 1000 / 72) { out.write(frame) }
        return out.toByteArray()
    }
}
