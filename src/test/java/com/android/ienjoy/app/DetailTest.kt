/*
 * Defines Sites, a local HTTP server that answers from a map of path to HTML, together with a
 * video source whose rules read those pages, and tests the detail page against them. Each test
 * writes the pages it needs, stores a history Video, launches the app and taps that entry to reach
 * the detail page, then checks both the screen and the database. The server looks up the map on
 * every request, so a test can replace a page partway through. This is how the Update and
 * change-source flows see new content.
 */
package com.android.ienjoy.app

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.PlayLine
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.entities.rule.DetailRule
import com.android.ienjoy.app.data.entities.rule.PlayListRule
import com.android.ienjoy.app.data.entities.rule.SearchRule
import com.android.ienjoy.app.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf

/** Sites serving search, detail and play-list pages, read by a source's rules. */
class Sites {
    /**
     * The server's handler reads this map while the test writes to it, so it is a concurrent map.
     */
    val pages = java.util.concurrent.ConcurrentHashMap<String, String>()
    /**
     * The query string is dropped before the lookup, so /a/search?wd=Star finds the page stored at
     * /a/search; a path with no page gets a 404.
     */
    val server = localServer { request ->
        pages[request.path!!.substringBefore('?')]?.let { MockResponse().setBody(it) }
            ?: MockResponse().setResponseCode(404)
    }

    /**
     * Builds a full URL on this server. Rules and stored rows compare these full URLs, not bare
     * paths.
     */
    fun url(path: String) = server.url(path).toString()

    /** A source at /<site> whose search page is /<site>/search and whose rules read the pages below. */
    fun source(site: String, name: String) = VideoSource(
        sourceUrl = url("/$site"), sourceName = name,
        searchUrl = url("/$site/search?wd={{key}}"),
        ruleSearch = SearchRule(videoList = "class.item", name = "tag.h3@text", detailUrl = "tag.a@href"),
        ruleDetail = DetailRule(
            name = "tag.h1@text", director = "class.director@text", starring = "class.starring@text",
            status = "class.status@text", intro = "class.intro@text",
        ),
        rulePlayList = PlayListRule(
            lineList = "class.line", lineName = "text", playList = "class.plist",
            playUrlList = "tag.li", playUrlName = "tag.a@text", playUrl = "tag.a@href",
        ),
    )

    /** A detail page with one line per entry of [lines]: line name to its episode titles. */
    fun detailPage(site: String, id: String, name: String, lines: List<Pair<String, List<String>>>, intro: String = "A long trip between stars.") {
        // Each line name becomes a span with class "line", in the order of lines.
        val names = lines.joinToString("") { "<span class=\"line\">${it.first}</span>" }
        // Each line becomes a ul with class "plist". The line index l and episode index e form the
        // play URL /<site>/play/<id>-<l>-<e>.mp4. For example, EP2 on the first line of id 1 at
        // site a is /a/play/1-0-1.mp4.
        val lists = lines.withIndex().joinToString("") { (l, line) ->
            "<ul class=\"plist\">" + line.second.withIndex().joinToString("") { (e, title) ->
                "<li><a href=\"${url("/$site/play/$id-$l-$e.mp4")}\">$title</a></li>"
            } + "</ul>"
        }
        // Stored at /<site>/v/<id>.html, the same path that search results and history entries
        // link to. Director, starring and status are fixed, so tests expect Ann Lee, Bob Stone and
        // Complete.
        pages["/$site/v/$id.html"] = "<html><body><h1>$name</h1><p class=\"director\">Ann Lee</p>" +
            "<p class=\"starring\">Bob Stone</p><p class=\"status\">Complete</p><div class=\"intro\">$intro</div>" +
            "<div>$names</div>$lists</body></html>"
    }

    /**
     * Each pair is a title and an id, linked to /<site>/v/<id>.html. The page is stored without a
     * query, so every keyword gets the same results.
     */
    fun searchPage(site: String, vararg results: Pair<String, String>) {
        pages["/$site/search"] = "<html><body>" + results.joinToString("") { (name, id) ->
            "<div class=\"item\"><h3>$name</h3><a href=\"${url("/$site/v/$id.html")}\">open</a></div>"
        } + "</body></html>"
    }

    fun shutdown() = server.shutdown()
}

/** A video watched before (a history entry on Home) from this source. */
fun historyVideo(source: VideoSource, detailUrl: String, name: String) = Video(
    detailUrl = detailUrl, sourceUrl = source.sourceUrl, sourceName = source.sourceName, name = name,
)

/** Detail page, play lines, switch line, favourite, change source. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DetailTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var sites: Sites
    private lateinit var source: VideoSource

    @Before
    fun setUp() {
        resetAppData()
        sites = Sites()
        source = sites.source("a", "Site A")
        // Stored before launch, so the history entry, which carries this sourceUrl, can be tied to
        // these rules.
        appDb.sourceDao.insertSync(source)
        agreePrivacyPolicy()
    }

    @After
    fun tearDown() = sites.shutdown()

    // A getter, because the server's port only exists after setUp has created Sites.
    private val detailUrl get() = sites.url("/a/v/1.html")

    /** Home -> tap the history entry -> the detail page. */
    private fun openFromHistory(video: Video = historyVideo(source, detailUrl, "Star Voyage"), stored: suspend () -> Unit = {}): ActivityScenario<MainActivity> {
        // The video and any rows added by stored go in within one blocking call before launch, so
        // Home shows them on its first display.
        runBlocking { appDb.videoDao.insert(arrayOf(video)); stored() }
        val scenario = launchMain()
        rule.waitForText(video.name)
        validatedNetwork()
        rule.onNodeWithText(video.name).performClick()
        // The "Source: <name>" label marks that the detail page has opened.
        rule.waitForText("Source: ${video.sourceName}")
        return scenario
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun detailPageShowsInfoSheetsAndOpensTheSiteAfterTheTip() {
        sites.detailPage("a", "1", "Star Voyage", listOf("Line A" to listOf("EP1", "EP2")))
        val scenario = openFromHistory()
        rule.waitForText("Director: Ann Lee")
        rule.waitForText("Starring: Bob Stone")
        rule.waitForText("Status: Complete")
        // intro sheet
        rule.onNodeWithText("Intro: A long trip between stars.").performClick()
        rule.waitForText("Intro")
        rule.waitForText("A long trip between stars.")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Waiting until the intro text is gone ensures the sheet has closed, so the next tap
        // reaches the detail page and not the sheet.
        rule.waitOnMain(5_000) { rule.shownTexts().none { it == "A long trip between stars." } }
        // source-statement sheet, its address opens the tip, OK opens the browser
        rule.onNodeWithText("Source: Site A").performClick()
        rule.waitForText("Source statement")
        rule.waitForText("Content comes from third-party sites", substring = true)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.onNode(hasText("Source link") and hasClickAction()).performClick()
        rule.waitForText("Open $detailUrl in the browser?")
        rule.assertReadable("Open $detailUrl in the browser?", ShadowDialog.getLatestDialog().window!!.decorView)
        rule.onNodeWithText("OK").performClick()
        var intent: Intent? = null
        rule.waitOnMain(5_000) {
            // nextStartedActivity removes the intent it returns, so the first non-null value is
            // kept across later polls.
            scenario.onActivity { intent = shadowOf(it).nextStartedActivity ?: intent }
            intent != null
        }
        // no browser here: the app offers a chooser around the VIEW intent
        val view = if (intent!!.action == Intent.ACTION_CHOOSER) intent!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! else intent!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(detailUrl, view.data.toString())
    }

    @Test
    fun playListLoadsFromTheSiteIsSavedAndRefreshes() {
        sites.detailPage("a", "1", "Star Voyage", listOf("Line A" to listOf("EP1", "EP2")))
        openFromHistory()
        rule.waitForText("EP2")
        rule.waitForText("Line A")
        // Two saved rows show that the episodes fetched from the site were stored under this
        // detail URL.
        rule.waitOnMain(5_000) { runBlocking { appDb.videoDao.getVideoWithPlayUrls(detailUrl) }!!.playUrls.size == 2 }
        // the site adds an episode: Update reloads the list from the site
        sites.detailPage("a", "1", "Star Voyage", listOf("Line A" to listOf("EP1", "EP2", "EP3")))
        rule.onNode(hasText("Update") and hasClickAction()).performClick()
        rule.waitForText("EP3")
        // Three saved rows show that Update rewrote the stored list and did not only change the
        // screen.
        rule.waitOnMain(5_000) { runBlocking { appDb.videoDao.getVideoWithPlayUrls(detailUrl) }!!.playUrls.size == 3 }
    }

    @Test
    fun episodesOfAPlayPageThatTheDetailRuleNamesShowOnOpening() {
        // Stores a copy of the source whose detail rule reads only the title and a play-page link.
        // Its episodes can therefore only come from /a/v/1p.html.
        appDb.sourceDao.insertSync(source.copy(ruleDetail = DetailRule(name = "tag.h1@text", playPageUrl = "class.play@href")))
        sites.pages["/a/v/1.html"] = "<html><body><h1>Star Voyage</h1><a class=\"play\" href=\"${sites.url("/a/v/1p.html")}\">Play</a></body></html>"
        sites.detailPage("a", "1p", "Star Voyage", listOf("Line A" to listOf("EP1", "EP2")))
        openFromHistory()
        rule.waitForText("EP2")
    }

    @Test
    fun playListLoadsFromTheDatabaseWithoutTheSite() {
        // These inserts run inside the same runBlocking as the history insert, so the stored line
        // and episode exist before the page opens.
        openFromHistory {
            appDb.playLineDao.insert(arrayOf(PlayLine(detailUrl, 0, "Stored line")))
            appDb.playUrlDao.insert(arrayOf(PlayUrl(sites.url("/a/play/s0.mp4"), "Stored EP", source.sourceUrl, "Star Voyage", detailUrl, 0, 0)))
        }
        rule.waitForText("Stored EP")
        rule.waitForText("Stored line")
        // Zero requests prove that the line and the episode came from the database alone.
        assertEquals(0, sites.server.requestCount)
    }

    @Test
    fun switchingThePlayLineShowsItsEpisodesAndIsSaved() {
        sites.detailPage("a", "1", "Star Voyage", listOf("Line A" to listOf("EP1", "EP2"), "Line B" to listOf("B1")))
        openFromHistory()
        rule.waitForText("EP2")
        rule.onNodeWithText("Line A").performClick()
        rule.waitForText("Play lines")
        // Requiring a click action selects Line B's entry in the sheet.
        rule.onNode(hasText("Line B") and hasClickAction()).performClick()
        rule.waitForText("B1")
        // the sheet closes and the line label names the picked line
        rule.waitOnMain(5_000) { rule.shownTexts().let { "EP1" !in it && "Play lines" !in it && "Line B" in it } }
        // durWatchLine 1 is the index of Line B, the second line.
        rule.waitOnMain(5_000) { runBlocking { appDb.videoDao.getAsync(detailUrl) }!!.durWatchLine == 1 }
    }

    @Test
    fun favouriteIsAddedAndRemovedOnTheDetailPage() {
        sites.detailPage("a", "1", "Star Voyage", listOf("Line A" to listOf("EP1")))
        openFromHistory()
        // A single control toggles: the first tap adds the favourite, the second removes it, and
        // the table is checked after each tap.
        rule.onNode(hasText("Favorite") and hasClickAction()).performClick()
        rule.waitForText("Added to favorites")
        rule.waitOnMain(5_000) { appDb.videoFavoriteDao.getAll().map { it.url } == listOf(detailUrl) }
        rule.onNode(hasText("Favorite") and hasClickAction()).performClick()
        rule.waitForText("Removed from favorites")
        rule.waitOnMain(5_000) { appDb.videoFavoriteDao.getAll().isEmpty() }
    }

    @Test
    fun changeSourceSearchesTheTitleElsewhereAndSwitchesToThePick() {
        val other = sites.source("b", "Site B")
        appDb.sourceDao.insertSync(other)
        sites.detailPage("a", "1", "Star Voyage", listOf("Line A" to listOf("EP1")))
        sites.searchPage("a", "Star Voyage" to "1")
        sites.searchPage("b", "Star Voyage" to "7")
        // Site B returns id 7, whose two lines hold episodes different from Site A's, so a
        // successful switch can be told apart by Chapter 2.
        sites.detailPage("b", "7", "Star Voyage", listOf("Line B1" to listOf("Chapter 1", "Chapter 2"), "Line B2" to listOf("Part 1")))
        openFromHistory()
        rule.waitForText("EP1")
        rule.onNode(hasText("Change source") and hasClickAction()).performClick()
        // Matched as a substring, because the entry's text for Site B can include more than the
        // name.
        rule.waitForText("Site B", substring = true)
        rule.onNode(hasText("Site B", substring = true) and hasClickAction()).performClick()
        rule.waitForText("Source: Site B")
        rule.waitForText("Chapter 2")
        assertTrue(sites.server.requestCount > 0)
        // a line picked now is saved to the picked source's entry
        val picked = sites.url("/b/v/7.html")
        // Ann Lee as director shows that the picked site's detail was saved under its own URL
        // before any line is picked.
        rule.waitOnMain(5_000) { runBlocking { appDb.videoDao.getAsync(picked) }?.director == "Ann Lee" }
        rule.onNodeWithText("Line B1").performClick()
        rule.waitForText("Play lines")
        rule.onNode(hasText("Line B2") and hasClickAction()).performClick()
        // durWatchLine 1, meaning Line B2, is saved on the picked source's entry and not on Site
        // A's.
        rule.waitOnMain(5_000) { runBlocking { appDb.videoDao.getAsync(picked) }!!.durWatchLine == 1 }
    }
}
