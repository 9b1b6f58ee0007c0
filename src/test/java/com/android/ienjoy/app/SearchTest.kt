/*
 * Robolectric Compose tests drive the app's search screen against a local mock web server and
 * check what it shows, what it requests and what it stores. The server handler records every
 * request path, tells sites apart by the first path segment, and can hold site b's answer on the
 * slowB latch. Each UI test inserts sources, then calls start to launch Home and open the search
 * page. Assertions read shown texts, indeterminate progress indicators, recorded requests and the
 * search history table. One test calls the rule parser and the regex helper directly, without any
 * UI.
 */
package com.android.ienjoy.app

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import app.dlna.VideoFetcher
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.rule.ParsingByRule
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.entities.rule.DetailRule
import com.android.ienjoy.app.data.entities.rule.SearchRule
import com.android.ienjoy.app.data.store.DataStoreUtils
import kotlin.math.abs
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Keyword search, search history, search range, open a result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class SearchTest {
    /**
     * The empty rule launches nothing itself; launchMain starts the activity, and the rule then
     * finds whatever Compose hierarchy is on screen.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Set up fresh for each test and shut down in tearDown.
     */
    private lateinit var server: MockWebServer
    /**
     * Written by the server's handler threads and read by the test thread, so a copy-on-write list
     * lets both sides use it without locking.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /** Source "b" holds its answer until this opens. */
    private var slowB = CountDownLatch(0)

    /**
     * App data is reset before the server starts, so no sources, history or settings leak in from
     * an earlier test.
     */
    @Before
    fun setUp() {
        resetAppData()
        // The handler picks a response from the path and the wd query parameter. It serves an
        // empty page, a single-video page, a result list or a detail page.
        server = localServer { request ->
            val path = request.path!!
            // The path is recorded before any wait, so a held request to b already counts as seen.
            requests += path
            // The path includes the query, so "/b/search?wd=cat" splits into "", "b",
            // "search?wd=cat", and site becomes "b".
            val site = path.split("/")[1]
            // With the default latch of count 0 this returns at once. The 20 second cap ends the
            // wait even if a test never counts down.
            if (site == "b") slowB.await(20, TimeUnit.SECONDS)
            val key = request.requestUrl!!.queryParameter("wd")
            // Branch order matters: keyword "none" is checked first, so every site, including d,
            // answers it with a page that has no items.
            when {
                path.contains("/search") && key == "none" -> page("<p>nothing here</p>")
                // This site answers a search with the one video's own page.
                path.startsWith("/d/search") -> page("<h1>Only $key</h1><div class='desc'>its story</div>")
                // For key "cat" and site "a" this yields an item named "CAT a 1" with intro "intro
                // a" and a relative link to detail/1.
                path.contains("/search") -> page(
                    "<div class='item'><a href='detail/1'>${key!!.uppercase()} $site 1</a><p class='intro'>intro $site</p></div>"
                )
                // Reached through the relative link, for example "/a/detail/1", so the heading
                // names the site that served it.
                path.contains("/detail/") -> page("<h1>Detail of $site</h1><div class='desc'>A long story told by $site</div>")
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    /**
     * Counting down first releases any handler still blocked on b, so shutdown is not held up by a
     * waiting request thread.
     */
    @After
    fun tearDown() {
        slowB.countDown()
        server.shutdown()
    }

    private fun page(body: String) = MockResponse().setBody("<html><body>$body</body></html>")

    /**
     * Each source's base URL is the server's "/site/" path, so the handler can tell sites apart.
     * Its rules match exactly the markup the handler emits: class.item rows, an a tag for name and
     * link, class.intro for the intro, and h1 and class.desc on detail pages.
     */
    private fun source(site: String, enabled: Boolean = true) = VideoSource(
        sourceUrl = server.url("/$site/").toString(),
        sourceName = "Site $site",
        isEnable = enabled,
        searchUrl = "search?wd={{key}}",
        ruleSearch = SearchRule(videoList = "class.item", name = "tag.a@text", intro = "class.intro@text", detailUrl = "tag.a@href"),
        ruleDetail = DetailRule(name = "tag.h1@text", intro = "class.desc@text"),
    )

    /**
     * Sources must be in the database before launch. The privacy agreement and a validated network
     * are set before launchMain, and "No watch history" marks that Home has drawn.
     */
    private fun start(vararg sources: VideoSource) {
        appDb.sourceDao.insertSync(*sources)
        agreePrivacyPolicy()
        validatedNetwork()
        launchMain()
        waitFor("No watch history")
        // Home's top bar: its last icon button is the search button.
        val buttons = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            .fetchSemanticsNodes()
        // Only buttons in the topmost row count; top positions are compared for exact equality.
        val top = buttons.minOf { it.boundsInRoot.top }
        val search = buttons.filter { it.boundsInRoot.top == top }.maxBy { it.boundsInRoot.left }
        // The click goes to that exact node, matched by its semantics id.
        rule.onNode(SemanticsMatcher("search button") { it.id == search.id }).performClick()
        // A node that accepts text input appearing means the search field is up.
        rule.waitOnMain(5_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The range dialog's checkbox in the row of this source name. */
    private fun checkboxOf(name: String): SemanticsNodeInteraction {
        // A candidate checkbox's vertical centre must lie within 2 px of the label's, and its
        // right edge at most 1 px past the label's left edge. Of those, the one with the largest
        // left, the nearest to the label, is chosen.
        val label = rule.onNodeWithText(name).fetchSemanticsNode().boundsInRoot
        val box = rule.onAllNodes(isToggleable()).fetchSemanticsNodes()
            .filter { abs(it.boundsInRoot.center.y - label.center.y) < 2f && it.boundsInRoot.right <= label.left + 1f }
            .maxBy { it.boundsInRoot.left }
        return rule.onNode(SemanticsMatcher("checkbox of $name") { it.id == box.id })
    }

    /**
     * onNode requires exactly one text field, so this helper only works while the range dialog,
     * which adds a second field, is closed. The text is replaced whole, then the keyboard action
     * submits it.
     */
    private fun search(keyword: String) {
        rule.onNode(hasSetTextAction()).performTextReplacement(keyword)
        rule.onNode(hasSetTextAction()).performImeAction()
    }

    /**
     * On timeout it rethrows with every shown text and every recorded request, so a failure shows
     * what the screen and the server actually saw.
     */
    private fun waitFor(text: String, substring: Boolean = false) = try {
        rule.waitForText(text, substring)
    } catch (e: Throwable) {
        throw AssertionError("'$text' not among ${rule.shownTexts()} requests=$requests", e)
    }

    /**
     * Matches only a whole shown text, not a part of one.
     */
    private fun shown(text: String) = rule.shownTexts().contains(text)

    /**
     * A running search is detected through this indeterminate progress indicator; its absence
     * means every source has finished.
     */
    private val loading = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)

    @Test
    fun searchListsEachSourceAsItAnswersShowsEmptyResultAndStops() {
        // The latch must be replaced before the search starts so b's first answer is held.
        slowB = CountDownLatch(1)
        start(source("a"), source("b"), source("c", enabled = false))
        // An empty keyword gives a prompt instead of a search.
        search("")
        waitFor("Enter a keyword")
        search("cat")
        waitFor("CAT a 1")
        assertTrue(shown("Site a") && shown("Intro: intro a"))
        assertFalse(shown("CAT b 1"))
        // a's result is already listed while b is still held, and the indicator shows the search
        // is still running.
        assertTrue(rule.onAllNodes(loading).fetchSemanticsNodes().isNotEmpty())
        slowB.countDown()
        waitFor("CAT b 1")
        rule.waitOnMain(5_000) { rule.onAllNodes(loading).fetchSemanticsNodes().isEmpty() }
        // The disabled source c is never asked.
        assertTrue(requests.none { it.startsWith("/c/") })

        // Every site answers "none" with no items, so the page says so.
        search("none")
        waitFor("No results")

        // Clearing the keyword stops a running search: the late source's answer is dropped.
        slowB = CountDownLatch(1)
        search("dog")
        waitFor("DOG a 1")
        rule.onNode(hasSetTextAction()).performTextReplacement("")
        rule.waitOnMain(5_000) { rule.onAllNodes(loading).fetchSemanticsNodes().isEmpty() }
        slowB.countDown()
        // b's third search request (cat, none, dog) is recorded on arrival, before its latch wait,
        // so this only confirms b was asked. The sleep and idle wait then give its released answer
        // time to reach the screen before the check that it was dropped.
        rule.waitOnMain(5_000) { requests.count { it.startsWith("/b/search") } == 3 }
        Thread.sleep(300)
        rule.waitForIdle()
        assertFalse(shown("DOG b 1"))
    }

    @Test
    fun historyIsSavedTappedAgainDeletedAndClearedUnlessSettingSaysNot() {
        start(source("a"))
        search("cat")
        waitFor("CAT a 1")
        search("dog")
        waitFor("DOG a 1")
        // Both keywords are listed as history after two searches.
        waitFor("Search history")
        waitFor("cat")
        // A tap on a history entry searches it again.
        rule.onNodeWithText("cat").performClick()
        waitFor("CAT a 1")
        // A long press asks before deleting that entry.
        rule.onNodeWithText("dog").performTouchInput { longClick() }
        waitFor("Delete this search record?")
        rule.onNodeWithText("OK").performClick()
        rule.waitOnMain(5_000) { !shown("dog") }
        // The table confirms the deletion went to storage, not only off the screen.
        assertEquals(listOf("cat"), appDb.searchHistoryDao.all.map { it.keyword })
        // The delete icon clears everything.
        rule.onNode(hasContentDescription("Clear history")).performClick()
        waitFor("Clear all search history?")
        rule.onNodeWithText("OK").performClick()
        rule.waitOnMain(5_000) { !shown("Search history") }
        assertTrue(appDb.searchHistoryDao.all.isEmpty())

        // The setting is written straight to the data store under the key the settings page uses;
        // the next search must add no entry.
        runBlocking { DataStoreUtils.putBooleanData("notSaveSearchHistory", true) }
        search("fish")
        waitFor("FISH a 1")
        // Waiting for idle gives any pending history save a chance to run before the table is
        // checked.
        rule.waitForIdle()
        assertTrue(appDb.searchHistoryDao.all.isEmpty())
    }

    @Test
    fun searchRangeFiltersByNameAndLimitsTheSearchToTheChosenSources() {
        start(source("a"), source("b"), source("c"))
        rule.onNode(hasContentDescription("Search range")).performClick()
        waitFor("Site c")
        assertTrue(shown("Site a") && shown("Site b"))
        // The filter field of the dialog is the second text field.
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("C")
        // The upper-case "C" still keeps "Site c", so the filter matches without regard to case.
        rule.waitOnMain(5_000) { !shown("Site a") }
        assertTrue(shown("Site c"))
        // Ticking c while filtered, then a after clearing the filter, shows ticks survive
        // filtering. b stays unticked.
        checkboxOf("Site c").performClick()
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("")
        waitFor("Site a")
        checkboxOf("Site a").performClick()
        rule.onNode(hasContentDescription("Close")).performClick()
        // "Site c" disappearing means the dialog has closed.
        rule.waitOnMain(5_000) { !shown("Site c") }
        search("cat")
        waitFor("CAT a 1")
        waitFor("CAT c 1")
        rule.waitOnMain(5_000) { rule.onAllNodes(loading).fetchSemanticsNodes().isEmpty() }
        // Only the ticked sources a and c are searched; b gets no request at all.
        assertTrue(requests.none { it.startsWith("/b/") })
    }

    @Test
    fun failingAndOddSourcesLeaveTheOthersResultsAndEndTheSearch() {
        // Reads the same markup through XPath expressions instead of the dotted rules.
        val xpath = source("x").copy(
            ruleSearch = SearchRule(videoList = "//div[@class='item']", name = "//a/text()", intro = "//p/text()", detailUrl = "//a/@href")
        )
        // Port 1 on loopback, where no server is expected to listen, so this source's request
        // fails.
        val down = source("down").copy(sourceUrl = "http://127.0.0.1:1/down/")
        // With no search URL, this source is never requested.
        val noSearch = source("n").copy(searchUrl = null)
        // d's search is answered with a single video page. The app still lists it, named "Only
        // cat" by the detail rule, with "its story" as its intro.
        start(xpath, source("d"), down, noSearch)
        search("cat")
        waitFor("CAT x 1")
        waitFor("Only cat")
        assertTrue(shown("Intro: intro x") && shown("Intro: its story"))
        rule.waitOnMain(5_000) { rule.onAllNodes(loading).fetchSemanticsNodes().isEmpty() }
        assertTrue(requests.none { it.startsWith("/n/") })
        // Failing and skipped sources do not turn the finished search into an empty one while
        // others found items.
        assertFalse(shown("No results"))
    }

    @Test
    fun rulesPickTextByJsoupXpathAndRegex() {
        val doc = ParsingByRule().setContent(
            "<html><body><div id='main'><ul class='row'><li>One (2020)</li><li>Two</li></ul><ul class='row'><li>Three</li></ul>" +
                "<p>Cast: Ann</p><a href='/v/1'>go</a></div><script>var url = \"http:\\/\\/x.test\\/a.m3u8\";</script></body></html>"
        )
        // class.row selects both ul elements.
        assertEquals(2, doc.getElements("class.row").size)
        // @ chains a selection into a read; text from several elements is joined with single
        // spaces.
        assertEquals("One (2020) Two Three", doc.getString("tag.li@text"))
        // The second argument true keeps only the first match.
        assertEquals("One (2020)", doc.getString("tag.li@text", true))
        // A numeric suffix indexes the selection from zero, so .1 is the second row.
        assertEquals("Three", doc.getString("class.row.1@tag.li@text"))
        // An index past the end yields an empty string rather than an error.
        assertEquals("", doc.getString("class.row.5@text"))
        // After ## comes a regex, and after the next ## its replacement, so $1 keeps the captured
        // year "2020".
        assertEquals("2020", doc.getString("class.row.0@tag.li.0@text##.*\\((\\d+)\\)##$1"))
        // text.Cast: selects by contained text, and ownText reads that element's own text. A regex
        // with no replacement removes the match, leaving "Ann".
        assertEquals("Ann", doc.getString("text.Cast:@ownText##Cast: "))
        assertEquals("/v/1", doc.getString("id.main@tag.a@href"))
        // Rules starting with // are read as XPath, with the same space-joined result as the
        // dotted rule.
        assertEquals("One (2020) Two Three", doc.getString("//li/text()"))
        assertEquals(3, doc.getElements("//ul/li").size)
        // Reads from script text, and the escaped slashes in the script come back as plain
        // slashes.
        assertEquals("http://x.test/a.m3u8", doc.getJsVariable("url@http[^\"]+"))
        // New content: a Jsoup rule, then an XPath rule, both read it; a repeated attribute is kept once.
        doc.setContent("<html><body><ul><li>Four</li></ul><a href='/v/4'>a</a><a href=' /v/4'>b</a></body></html>")
        assertEquals("Four", doc.getString("tag.li@text"))
        assertEquals("Four", doc.getString("//li/text()"))
        // The two href values differ only by a leading space, so they end up as one "/v/4".
        assertEquals("/v/4", doc.getString("tag.a@href"))
        // Only "a12" matches and is replaced by its group "12", giving "x12".
        assertEquals("x12", VideoFetcher.applyRegexRule("a(\\d+)##$1", "xa12"))
        // The expected value is the first single digit, not the whole run 34 that \d+ alone would
        // match.
        assertEquals("3", VideoFetcher.applyRegexRule("\\d+||\\d", "ab34cd"))
        // An invalid pattern gives null instead of throwing.
        assertNull(VideoFetcher.applyRegexRule("(", "abc"))
    }

    @Test
    fun openingAResultShowsItsDetailPage() {
        start(source("a"))
        search("cat")
        waitFor("CAT a 1")
        rule.onNodeWithText("CAT a 1").performClick()
        waitFor("Intro: A long story told by a")
        // The relative link detail/1 is resolved under the /a/ base, so the detail request is
        // "/a/detail/1".
        assertTrue(shown("Detail of a") && requests.contains("/a/detail/1"))
    }
}
