/*
 * Drives the source editor and its debugger through Compose UI tests under Robolectric, against a
 * local MockWebServer whose pages the debug rules parse. Before each test, app data is reset and a
 * fresh server is started. The tests open the source list and reach the editor through the list
 * menu's "Add source" or a row's "More" menu. They fill fields tab by tab and press the top bar's
 * debug or save icon, which are found by position rather than by label. Saves are checked in the
 * database through sourceDao, and debug runs are checked against the texts the log shows.
 */
package com.android.ienjoy.app

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.entities.rule.DetailRule
import com.android.ienjoy.app.data.entities.rule.FindRule
import com.android.ienjoy.app.data.entities.rule.PlayListRule
import com.android.ienjoy.app.data.entities.rule.PlayRule
import com.android.ienjoy.app.data.entities.rule.SearchRule
import kotlin.math.abs
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The six-tab source editor and its save, the source debugger. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class SourceEditorTest {
    /**
     * The empty rule starts no activity of its own, so each test opens the screen it queries.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var server: MockWebServer

    @Before
    fun setUp() {
        resetAppData()
        // Routes each request by path. The search page echoes its wd parameter into the link text,
        // so searching "cat" yields "cat 1". The detail page has one line with two episodes, the
        // find page has two cards, and the play page embeds a player URL. Any other path gets a
        // 404.
        server = localServer { request ->
            val path = request.path!!
            when {
                // Matched exactly and before the general search prefix below, so the key "none"
                // gets an empty page. Swapping the two branches would make "none" return a result
                // too.
                path == "/s/search?wd=none" -> page("<p>nothing</p>")
                path.startsWith("/s/search") -> page(
                    "<div class='item'><a href='detail/1'>${request.requestUrl!!.queryParameter("wd")} 1</a><p class='intro'>found it</p></div>"
                )
                path.startsWith("/s/detail/1") -> page(
                    "<h1>Big Movie</h1><p class='desc'>The whole story</p>" +
                        "<ul class='lines'><li>Line A</li></ul>" +
                        "<div class='list'><a href='play/1'>Episode 1</a><a href='play/2'>Episode 2</a></div>"
                )
                path.startsWith("/s/find") -> page(
                    "<div class='card'><b><a href='detail/1'>Found one</a></b></div><div class='card'><b><a href='detail/2'>Found two</a></b></div>"
                )
                // The script holds an absolute address on this server, which the play rule's webJs
                // pattern "player_url@http[^\"]+" picks out of the page.
                path.startsWith("/s/play/1") -> page(
                    "<script>var player_url = \"${url("/v/1.m3u8")}\";</script>"
                )
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    /**
     * Shutting down after every test means each test gets its own server and port.
     */
    @After
    fun tearDown() = server.shutdown()

    /** Patterns.WEB_URL, which the debugger checks, takes no "localhost". */
    private fun url(path: String) = "http://127.0.0.1:${server.port}$path"

    private fun page(body: String) = MockResponse().setBody("<html><body>$body</body></html>")

    /**
     * Matches a node by its semantics id, so a node picked from fetchSemanticsNodes can be clicked
     * as a node again.
     */
    private fun byId(id: Int) = rule.onNode(SemanticsMatcher("id $id") { it.id == id })

    /** The icon buttons of the top bar, left to right. */
    private fun topButtons() = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        .fetchSemanticsNodes().let { all ->
            val top = all.minOf { it.boundsInRoot.top }
            // The top bar is taken to be the buttons whose top edge equals exactly the smallest
            // top edge. They are then ordered left to right so callers can index them.
            all.filter { it.boundsInRoot.top == top }.sortedBy { it.boundsInRoot.left }
        }

    private fun openSources(vararg sources: VideoSource) {
        validatedNetwork()
        rule.openSources(*sources)
    }

    /** Opens the editor of a listed source through its row's "More" menu. */
    private fun editSource(name: String) {
        rule.waitForText(name)
        // The row's vertical center is used to find that row's "More" button. A button counts when
        // its center lies within 8 px of this y, and first throws if no button is that close.
        val y = rule.onNode(hasText(name)).fetchSemanticsNode().boundsInRoot.center.y
        val more = rule.onAllNodes(hasContentDescription("More") and hasClickAction()).fetchSemanticsNodes()
            .first { abs(it.boundsInRoot.center.y - y) < 8f }
        byId(more.id).performClick()
        rule.menuItem("Edit")
        rule.waitForText("Edit source")
    }

    /**
     * Finds a text field by its label, and also requires a set-text action so that plain labels
     * and tabs with the same words do not match.
     */
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    /**
     * Replaces the field's whole content instead of appending to it.
     */
    private fun type(label: String, text: String) = field(label).performTextReplacement(text)

    /**
     * Restricting the match to Role.Tab keeps the "Play URL" tab apart from the "Play URL" field
     * on the Play list tab.
     */
    private fun tab(name: String) =
        rule.onNode(hasText(name) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()

    /** The editor's top bar: back, debug, save. */
    private fun save() = byId(topButtons().last().id).performClick()

    private fun debug() {
        // The second button from the right is debug. The wait of up to 5 s ends once a "Help" icon
        // appears, which marks the debugger as open.
        byId(topButtons()[topButtons().size - 2].id).performClick()
        rule.waitOnMain(5_000) { rule.onAllNodes(hasContentDescription("Help")).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Looks up a stored row by its source URL, giving null when no row has it.
     */
    private fun sourceAt(url: String) = appDb.sourceDao.getVideoSource(url)

    @Test
    fun addsEditsAndMovesSourcesInTheRuleEditor() {
        // Seeds one source whose name, URL and search URL the edit steps below change or keep.
        openSources(VideoSource("http://old.test", "Old site", searchUrl = "/s?q={{key}}"))
        // The list menu's "Add source" opens an empty editor.
        val menu = topButtons().last()
        byId(menu.id).performClick()
        rule.menuItem("Add source")
        rule.waitForText("Edit source")
        // The trailing slash typed here is absent from the URL that the lookup below uses to find
        // the saved row.
        type("Source URL", "http://new.test/")
        type("Source name", "New site")
        tab("Search")
        type("Search URL", "/find?wd={{key}}")
        type("Video list", "class.item")
        tab("Detail")
        type("Name", "tag.h1@text")
        tab("Play list")
        type("Play URL", "tag.a@href")
        // This is the Play URL tab, where the regex field lives.
        tab("Play URL")
        type("URL regex", "m3u8")
        save()
        rule.waitForText("Source added")
        rule.waitForText("New site")
        // Each tab's field lands in its own rule object: searchRule, detailRule, playListRule and
        // playRule.
        val added = sourceAt("http://new.test")!!
        assertEquals("/find?wd={{key}}", added.searchUrl)
        assertEquals("class.item", added.searchRule.videoList)
        assertEquals("tag.h1@text", added.detailRule.name)
        assertEquals("tag.a@href", added.playListRule.playUrl)
        assertEquals("m3u8", added.playRule.urlRegex)

        // The same URL updates the row.
        editSource("Old site")
        // Waiting for the stored URL confirms that the editor has loaded the existing source
        // before its name is replaced.
        rule.waitForText("http://old.test")
        type("Source name", "Old site renamed")
        save()
        rule.waitForText("Source saved")
        rule.waitForText("Old site renamed")
        assertEquals("Old site renamed", sourceAt("http://old.test")!!.sourceName)
        // The search URL was not touched in the editor and must survive the save unchanged.
        assertEquals("/s?q={{key}}", sourceAt("http://old.test")!!.searchUrl)

        // A changed URL replaces the old row.
        editSource("Old site renamed")
        type("Source URL", "http://moved.test")
        save()
        rule.waitForText("Source saved")
        // Waits up to 5 s for the row under the new URL to appear before checking that the old one
        // is gone.
        rule.waitOnMain(5_000) { sourceAt("http://moved.test") != null }
        assertNull(sourceAt("http://old.test"))
        assertEquals("Old site renamed", sourceAt("http://moved.test")!!.sourceName)
        // Two rows remain, new.test and moved.test, so the moved source replaced its old row
        // instead of being added beside it.
        assertEquals(2, appDb.sourceDao.getAll().size)
    }

    @Test
    fun saveRefusesASourceWithoutNameOrUrl() {
        // Opens an empty list, so the final check can demand that no row exists at all.
        openSources()
        byId(topButtons().last().id).performClick()
        rule.menuItem("Add source")
        rule.waitForText("Edit source")
        type("Source URL", "http://new.test")
        save()
        // A URL without a name is refused, and nothing is written.
        rule.waitForText("Source name and URL are required")
        assertTrue(appDb.sourceDao.getAll().isEmpty())
    }

    /**
     * Relative URLs resolve against sourceUrl "/s/". For example, "search?wd=cat" becomes
     * /s/search?wd=cat, and the "detail/1" link there becomes /s/detail/1. The urlRegex
     * "\\.m3u8##.mp4" turns /v/1.m3u8 into /v/1.mp4.
     */
    private fun debugSource() = VideoSource(
        sourceUrl = url("/s/"),
        sourceName = "Debug site",
        searchUrl = "search?wd={{key}}",
        ruleSearch = SearchRule(videoList = "class.item", name = "tag.a@text", intro = "class.intro@text", detailUrl = "tag.a@href"),
        ruleFind = FindRule(videoList = "class.card", name = "tag.b@text", detailUrl = "tag.a@href"),
        ruleDetail = DetailRule(name = "tag.h1@text", intro = "class.desc@text"),
        rulePlayList = PlayListRule(lineList = "class.lines@tag.li", lineName = "text", playList = "class.list", playUrlList = "tag.a", playUrlName = "text", playUrl = "href"),
        rulePlay = PlayRule(webJs = "player_url@http[^\"]+", urlRegex = "\\.m3u8##.mp4"),
    )

    /**
     * Replaces the debugger's single input and sends the IME action, which starts a debug run for
     * that input.
     */
    private fun run(input: String) {
        rule.onNode(hasSetTextAction()).performTextReplacement(input)
        rule.onNode(hasSetTextAction()).performImeAction()
    }

    /**
     * Waits for each expected line in turn. On a timeout it rethrows with every text on screen, so
     * a failure shows what the log held instead.
     */
    private fun log(vararg lines: String) = lines.forEach { line ->
        try {
            rule.waitForText(line)
        } catch (e: Throwable) {
            throw AssertionError("'$line' not in the log ${rule.shownTexts()}", e)
        }
    }

    @Test
    fun debugReportsNoResultFailuresAndAnEmptyPlayRule() {
        // Keeps the search and detail rules but blanks the play rule, so the play command has
        // nothing to match.
        openSources(debugSource().copy(rulePlay = PlayRule()))
        editSource("Debug site")
        debug()
        // "none" reaches the exact-path branch of the server and gets an empty page.
        run("none")
        log("Start search debug: none", "No result")
        // Port 1 on this machine has no listener, so the request fails to connect.
        run("http://127.0.0.1:1/detail")
        rule.waitForText("Failed to connect", substring = true)
        run("play:" + url("/s/play/1"))
        log("No play URL found")
    }

    @Test
    fun debugsSearchDetailFindAndPlayCommands() {
        openSources(debugSource())
        editSource("Debug site")
        debug()
        // A bare word is debugged as a search key.
        run("cat")
        log("Start search debug: cat", "Search finished, 1 results", "Name: cat 1", "Intro: found it",
            "Detail URL: ${url("/s/detail/1")}")

        // A bare URL is debugged as a detail page. The last expected line is the resolved address
        // of the first episode.
        run(url("/s/detail/1"))
        log("Detail page parsed", "Name: Big Movie", "Intro: The whole story", "Play lines parsed: 1",
            "Line 1: Line A", "Play URLs in this line: 2", url("/s/play/1"))

        // The "find:" prefix runs the find rule over the given page.
        run("find:" + url("/s/find"))
        log("Start find debug: ${url("/s/find")}", "Find finished, 2 results", "Name: Found one")

        // The "play:" prefix runs the play rule and then applies urlRegex to its result.
        run("play:" + url("/s/play/1"))
        log("Start play URL debug: ${url("/s/play/1")}", "Play URL: ${url("/v/1.m3u8")}",
            "Regex result: ${url("/v/1.mp4")}")

        // the help sheet tells the kinds of input apart
        rule.onNode(hasContentDescription("Help") and hasClickAction()).performClick()
        rule.waitForText("find:URL: parse the category list with the find rule", substring = true)
    }
}
