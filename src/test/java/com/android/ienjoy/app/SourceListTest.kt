/*
 * Drives the video source list through Compose semantics under Robolectric. Each test stores
 * sources, opens the screen with openSources, then types, clicks rows, menus and dialogs. It then
 * waits until either the shown rows or the stored sources reach the expected state. A row is
 * recognised by matching shown texts against each stored source's sourceNameAndGroup, and a row's
 * controls are found by their vertical position next to that text. setUp empties the data before
 * each test; the check tests also start a local web server whose path prefixes act as separate
 * sites, and tearDown releases and stops it.
 */
package com.android.ienjoy.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.entities.rule.DetailRule
import com.android.ienjoy.app.data.entities.rule.PlayListRule
import com.android.ienjoy.app.data.entities.rule.SearchRule
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The source list (Me > Video sources). */
@RunWith(RobolectricTestRunner::class)
class SourceListTest {
    /**
     * An empty rule launches nothing; it reads whichever activity openSources launches in each
     * test.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Without the reset, sources and groups stored by an earlier test would add rows and change
     * every count.
     */
    @Before
    fun setUp() = resetAppData()

    /**
     * Alpha is enabled and in group g1, Beta is disabled with no group given, and Gamma is in g2.
     * listOrder 1 to 3 gives the starting order Alpha, Beta, Gamma, shown as Alpha (g1), Beta and
     * Gamma (g2).
     */
    private val alpha = VideoSource("http://a.test", "Alpha", "g1", listOrder = 1)
    private val beta = VideoSource("http://b.test", "Beta", listOrder = 2, isEnable = false)
    /**
     * Gamma alone has a findUrl, and its row is the one whose find items the tests switch.
     */
    private val gamma = VideoSource("http://c.test", "Gamma", "g2", listOrder = 3, findUrl = "http://c.test/find")

    /**
     * Reads the stored row anew on each call, so a wait sees changes the app writes in the
     * background.
     */
    private fun source(url: String) = appDb.sourceDao.getVideoSource(url)

    /** The source rows shown, top to bottom. */
    private fun rows(): List<String> {
        // Shown texts that are no stored source's label, such as the search field's text or the
        // selection count, are dropped; the order of shownTexts gives the top-to-bottom order.
        val names = appDb.sourceDao.getAll().map { it.sourceNameAndGroup() }.toSet()
        return rule.shownTexts().filter { it in names }
    }

    /**
     * Passes only on the exact list in that order, e.g. waitRows("Beta") fails while Alpha is
     * still shown.
     */
    private fun waitRows(vararg expected: String) =
        rule.waitOnMain(10_000) { rows() == expected.toList() }

    /**
     * The leftmost toggleable in a row is its selection checkbox.
     */
    private fun checkRow(text: String) = rule.clickInRow(text, isToggleable())

    private fun rowMenu(text: String, item: String) {
        // The row's overflow button; the chosen item is then clicked inside the popup it opens.
        rule.clickInRow(text, hasContentDescription("More") and hasClickAction())
        rule.menuItem(item)
    }

    /**
     * Waits for a node whose whole text equals text, not just a part of it.
     */
    private fun status(text: String) = rule.waitForText(text)

    @Test
    fun searchesByNameAndFiltersByStateAndGroup() {
        rule.openSources(alpha, beta, gamma)
        waitRows("Alpha (g1)", "Beta", "Gamma (g2)")
        // Gamma is expected to show although its name begins with a capital G, so this result
        // needs a search that ignores case.
        rule.onNode(hasSetTextAction()).performTextInput("gam")
        waitRows("Gamma (g2)")
        rule.onNode(hasSetTextAction()).performTextClearance()
        waitRows("Alpha (g1)", "Beta", "Gamma (g2)")
        // Button 0 opens the group filter: Disabled leaves Beta since it is the only disabled
        // source, and Ungrouped leaves Beta as the only source without a group.
        rule.topButton(0)
        rule.menuItem("Disabled")
        waitRows("Beta")
        rule.topButton(0)
        rule.menuItem("Enabled")
        waitRows("Alpha (g1)", "Gamma (g2)")
        rule.topButton(0)
        rule.menuItem("Ungrouped")
        waitRows("Beta")
        rule.topButton(0)
        rule.menuItem("g2")
        waitRows("Gamma (g2)")
        rule.topButton(0)
        rule.menuItem("All")
        waitRows("Alpha (g1)", "Beta", "Gamma (g2)")
    }

    @Test
    fun enablesAndDisablesOneOrTheSelectedAndTogglesFind() {
        rule.openSources(alpha, beta, gamma)
        // Index 1 is the second toggleable from the left, the one after the checkbox; clicking it
        // is expected to turn Alpha off.
        rule.clickInRow("Alpha (g1)", isToggleable(), 1)
        // Waits on the database, since the switch only counts once the change is stored.
        rule.waitOnMain(5_000) { !source(alpha.sourceUrl).isEnable }
        checkRow("Alpha (g1)")
        checkRow("Beta")
        rule.selectionMenu("Enable selected")
        // Beta starts disabled and Alpha was just turned off, so both must have been enabled by
        // the selection action.
        rule.waitOnMain(5_000) { source(alpha.sourceUrl).isEnable && source(beta.sourceUrl).isEnable }
        // Gamma was never selected; it stays enabled through both selection actions, which shows
        // they touch only the checked rows.
        assertTrue(source(gamma.sourceUrl).isEnable)
        rule.selectionMenu("Disable selected")
        rule.waitOnMain(5_000) { !source(alpha.sourceUrl).isEnable && !source(beta.sourceUrl).isEnable }
        assertTrue(source(gamma.sourceUrl).isEnable)
        rowMenu("Gamma (g2)", "Enable find")
        rule.waitOnMain(5_000) { source(gamma.sourceUrl).isFind }
        // The status message appears after the find flag is stored.
        status("Included in search")
        rowMenu("Gamma (g2)", "Disable find")
        rule.waitOnMain(5_000) { !source(gamma.sourceUrl).isFind }
    }

    @Test
    fun movesToTopOrBottomAndDeletesOneOrTheSelectedAfterConfirming() {
        rule.openSources(alpha, beta, gamma)
        // Move to top puts Gamma first and Move to bottom puts it back last, with the others
        // keeping their relative order.
        rowMenu("Gamma (g2)", "Move to top")
        waitRows("Gamma (g2)", "Alpha (g1)", "Beta")
        rowMenu("Gamma (g2)", "Move to bottom")
        waitRows("Alpha (g1)", "Beta", "Gamma (g2)")
        // Deleting one source from its row menu removes it with no confirmation step, as the next
        // wait expects.
        rowMenu("Beta", "Delete")
        waitRows("Alpha (g1)", "Gamma (g2)")
        checkRow("Alpha (g1)")
        checkRow("Gamma (g2)")
        // The row popup is closed by now, so the only clickable Delete is the selection action.
        rule.onNode(hasText("Delete") and hasClickAction()).performClick()
        rule.waitForText("Delete the selected sources?")
        rule.onNode(hasText("OK") and hasClickAction()).performClick()
        // After OK both remaining sources are gone, and the list falls back to its empty text.
        rule.waitOnMain(5_000) { appDb.sourceDao.getAll().isEmpty() }
        rule.waitForText("No video sources")
    }

    @Test
    fun selectsSelectsAllAndInvertsWithTheCountShown() {
        rule.openSources(alpha, beta, gamma)
        // The count reads selected over shown sources.
        status("0/3 selected")
        checkRow("Beta")
        status("1/3 selected")
        // Invert flips each checkbox, so Beta clears while Alpha and Gamma become selected.
        rule.onNode(hasText("Invert") and hasClickAction()).performClick()
        status("2/3 selected")
        // Compared in the order getAll returns the sources.
        assertEquals(listOf(alpha.sourceUrl, gamma.sourceUrl), selectedUrls())
        // The count's row holds the select-all checkbox; from 2/3 it selects all three, and a
        // second click from 3/3 clears all.
        rule.clickInRow("2/3 selected", isToggleable())
        status("3/3 selected")
        rule.clickInRow("3/3 selected", isToggleable())
        status("0/3 selected")
    }

    /** The source rows whose checkbox is on. */
    private fun selectedUrls(): List<String> = appDb.sourceDao.getAll().filter { s ->
        val node = rule.onAllNodes(isToggleable())[rule.inRowOf(s.sourceNameAndGroup(), isToggleable())].fetchSemanticsNode()
        // Only the On state counts, so Off or Indeterminate leave a source out; every stored
        // source must have a shown row for inRowOf to find.
        node.config.getOrNull(SemanticsProperties.ToggleableState) == androidx.compose.ui.state.ToggleableState.On
    }.map { it.sourceUrl }

    private fun dialogInput(text: String) {
        // Limited to a dialog so that the list's own search field is never typed into.
        val field = rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog()))
        // Clearing first replaces any text the dialog starts with, so the field afterwards holds
        // exactly text.
        field.performTextClearance()
        field.performTextInput(text)
    }

    private fun dialogOk() = rule.onNode(hasText("OK") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()

    @Test
    fun addsAndRemovesAGroupOnTheSelectedAndRenamesAndDeletesGroups() {
        rule.openSources(alpha, beta, gamma)
        checkRow("Alpha (g1)")
        checkRow("Beta")
        rule.selectionMenu("Add to group")
        dialogInput("news")
        dialogOk()
        rule.waitOnMain(5_000) { source(beta.sourceUrl).sourceGroup == "news" }
        // Adding appends the new group after a comma to an existing one: g1 becomes g1,news, while
        // Beta, without a group, becomes just news.
        assertEquals("g1,news", source(alpha.sourceUrl).sourceGroup)
        assertEquals("g2", source(gamma.sourceUrl).sourceGroup)
        rule.selectionMenu("Remove from group")
        dialogInput("news")
        dialogOk()
        rule.waitOnMain(5_000) { source(alpha.sourceUrl).sourceGroup == "g1" }
        // Removing the only group leaves an empty string in the stored source.
        assertEquals("", source(beta.sourceUrl).sourceGroup)
        // Button 1 is the top bar's menu, where Manage groups opens the group list.
        rule.topButton(1)
        rule.menuItem("Manage groups")
        rule.waitForText("g2")
        // Each group row has its own Edit and Delete buttons, found by the row of the group's
        // name.
        rule.clickInRow("g1", hasText("Edit") and hasClickAction())
        rule.waitForText("Edit group")
        dialogInput("main")
        dialogOk()
        rule.waitOnMain(5_000) { source(alpha.sourceUrl).sourceGroup == "main" }
        rule.waitForText("main")
        rule.clickInRow("g2", hasText("Delete") and hasClickAction())
        // Deleting a group clears it from its sources, so Gamma's group becomes empty.
        rule.waitOnMain(5_000) { source(gamma.sourceUrl).sourceGroup == "" }
    }

    private lateinit var server: MockWebServer
    /**
     * Holds the /slow/ search answer until tearDown counts it down, or for at most 30 seconds.
     */
    private val slowSearch = CountDownLatch(1)

    @After
    fun tearDown() {
        // Released first so a response still waiting on the latch returns before the server is
        // stopped.
        slowSearch.countDown()
        // MockWebServer may give up waiting for the queue of a connection that a cancelled check
        // closed, though its threads are idle by then; that says nothing about the app.
        if (::server.isInitialized) try { server.shutdown() } catch (e: java.io.IOException) {}
    }

    /** A site per path prefix: /good/ finds a film with a play line, /typo/ a film without one, /empty/ finds nothing, /slow/ never answers its search. */
    private fun startSites() {
        server = localServer { request ->
            val path = request.path!!
            // base is the absolute URL of /good/ on this server, so the good pages link with full
            // URLs, while /typo/ links by path only.
            val base = server.url("/good/").toString()
            when {
                path.startsWith("/good/search") ->
                    MockResponse().setBody("<div class='v'><a href='${base}detail/1'>Film One</a></div>")
                path == "/good/detail/1" ->
                    MockResponse().setBody("<h1>Film One</h1><ul><li><a href='${base}play/1.m3u8'>Ep 1</a></li></ul>")
                path.startsWith("/typo/search") ->
                    MockResponse().setBody("<div class='v'><a href='/typo/detail/2'>Film Two</a></div>")
                // Film Two's page has no list, so it holds no play line.
                path == "/typo/detail/2" -> MockResponse().setBody("<h1>Film Two</h1>")
                path.startsWith("/empty/search") -> MockResponse().setBody("<p>nothing</p>")
                // The response is built first and returned only after the latch opens, so a search
                // here hangs while the test runs.
                path.startsWith("/slow/search") -> MockResponse().also { slowSearch.await(30, TimeUnit.SECONDS) }
                else -> MockResponse().setBody("home")
            }
        }
    }

    /**
     * For site("/good/", "Good") the search URL is the server's /good/search?wd={{key}}, which the
     * dispatcher's /good/search branch answers; the XPath rules fit the markup the dispatcher
     * serves.
     */
    private fun site(path: String, name: String) = server.url(path).toString().let { url ->
        VideoSource(
            url, name, searchUrl = url + "search?wd={{key}}",
            ruleSearch = SearchRule(videoList = "//div[@class='v']", name = "//a/text()", detailUrl = "//a/@href"),
            ruleDetail = DetailRule(name = "//h1/text()"),
            rulePlayList = PlayListRule(playList = "//ul", playUrlList = "//li", playUrlName = "//a/text()", playUrl = "//a/@href")
        )
    }

    @Test
    fun checksTheSelectedWithAKeywordShowingStatusProgressFailureLabelsAndCancel() {
        startSites()
        val good = site("/good/", "Good")
        val empty = site("/empty/", "Empty")
        val slow = site("/slow/", "Slow")
        rule.openSources(good, empty, slow)
        listOf("Good", "Empty", "Slow").forEach(::checkRow)
        rule.selectionMenu("Check sources")
        dialogInput("film")
        dialogOk()
        // Good passes and Empty finds nothing, while progress stops at 2/3 because Slow never
        // answers.
        status("Check: OK")
        status("Search: No search results")
        status("2/3")
        // Slow's line stays at its search step while the others are done.
        assertTrue(rule.shownTexts().contains("Checking search…"))
        // A failing check stores its reason as the source's group, which the group filter later
        // offers.
        rule.waitOnMain(5_000) { source(empty.sourceUrl).sourceGroup == "No search results" }
        // Good was built with no group, and passing the check sets none.
        assertEquals(null, source(good.sourceUrl).sourceGroup)
        // Close stops the running check, and its progress text then disappears.
        rule.onNode(hasText("Close") and hasClickAction()).performClick()
        rule.waitOnMain(5_000) { !rule.shownTexts().contains("2/3") }
        rule.topButton(0)
        rule.menuItem("No search results")
        // Filtering by the new label shows only Empty, its row now carrying the label.
        waitRows("Empty (No search results)")
    }

    @Test
    fun checkNeedsAKeywordAndLabelsAnUnreachableSourceOrABrokenPlayRule() {
        startSites()
        // A source with no rules at an address the test expects to be unreachable.
        val gone = VideoSource("http://127.0.0.1:1/", "Gone")
        // //ul[ is not valid XPath, so reading the play list fails.
        val typo = site("/typo/", "Typo").let { it.copy(rulePlayList = it.rulePlayList!!.copy(playList = "//ul[")) }
        rule.openSources(gone, typo)
        checkRow("Gone")
        checkRow("Typo")
        rule.selectionMenu("Check sources")
        // OK with an empty keyword shows a prompt instead of starting the check.
        dialogOk()
        status("Enter a keyword")
        dialogInput("film")
        dialogOk()
        // Gone fails at its URL step and Typo at its play URL step; both get Check failed as their
        // group.
        status("URL: Check failed")
        rule.waitOnMain(5_000) { source(gone.sourceUrl).sourceGroup == "Check failed" }
        status("Play URL: Check failed")
        rule.waitOnMain(5_000) { source(typo.sourceUrl).sourceGroup == "Check failed" }
    }

    @Test
    fun selectAllTakesTheShownSourcesAGroupFilterDropsTheSelectionAndClosingTheDeleteTipKeepsThem() {
        rule.openSources(alpha, beta, gamma)
        // Every name contains an a, so all three rows stay.
        rule.onNode(hasSetTextAction()).performTextInput("a")
        waitRows("Alpha (g1)", "Beta", "Gamma (g2)")
        rule.onNode(hasSetTextAction()).performTextClearance()
        // Only Gamma contains mm.
        rule.onNode(hasSetTextAction()).performTextInput("mm")
        waitRows("Gamma (g2)")
        // Select-all while one row is shown selects only Gamma.
        rule.clickInRow("0/1 selected", isToggleable())
        status("1/1 selected")
        rule.onNode(hasSetTextAction()).performTextClearance()
        // Clearing the search shows all three again, with only Gamma still selected.
        status("1/3 selected")
        assertEquals(listOf(gamma.sourceUrl), selectedUrls())
        rule.onNode(hasText("Delete") and hasClickAction()).performClick()
        rule.waitForText("Delete the selected sources?")
        // The dialog's Close, not another Close on the screen.
        rule.onNode(hasText("Close") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        rule.waitOnMain(5_000) { rule.shownTexts().none { it == "Delete the selected sources?" } }
        // Closing the tip deletes nothing.
        assertEquals(3, appDb.sourceDao.getAll().size)
        rule.topButton(0)
        rule.menuItem("g1")
        waitRows("Alpha (g1)")
        // Choosing a group filter drops the selection, so the count starts from zero on the one
        // shown row.
        status("0/1 selected")
    }
}
