/*
 * Tests the Find tab and a source's movies page against a local server that answers from pages,
 * keyed by full path including the query. Every request path is recorded in hits. failing turns
 * each answer into a broken status line, so the error and retry flow can be driven. Sources carry
 * findJson, whose URL template is filled from the chosen category, sub-category, filters and page.
 * Tests store list pages under the paths this yields and wait for their items to appear.
 */
package com.android.ienjoy.app

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.entities.rule.DetailRule
import com.android.ienjoy.app.data.entities.rule.FindRule
import com.android.ienjoy.app.ui.main.MainActivity
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Find list, movies page. */
@RunWith(RobolectricTestRunner::class)
class FindTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var server: MockWebServer
    /**
     * Keyed by the whole path including the query, unlike Sites, so each category, filter and page
     * combination needs its own entry.
     */
    private val pages = ConcurrentHashMap<String, String>()
    /**
     * Volatile because the server's handler reads it while the test switches it.
     */
    @Volatile
    private var failing = false
    private val hits = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        resetAppData()
        server = localServer { request ->
            val path = request.path!!
            hits += path
            // While failing is true, each response has a malformed status line, so every load in
            // that window fails.
            if (failing) MockResponse().setStatus("HTTP/1.1 broken")
            else pages[path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
        }
    }

    @After
    fun tearDown() = server.shutdown()

    private fun url(path: String) = server.url(path).toString()

    /** Categories, one with sub-categories, and area/year filters, as a source's find JSON. */
    private val findJson = """{"url":"/m/list?id={{id}}&area={{area}}&type={{type}}&year={{year}}&page={{page}}",
        "classify":[{"id":1,"name":"Movies","subClassify":{"name":"Kind","values":[{"id":11,"name":"Action"},{"id":12,"name":"Comedy"}]}},
                    {"id":2,"name":"Series"}],
        "filter":{"area":{"name":"Area","values":[{"name":"US"},{"name":"UK"}]},
                  "year":{"name":"Year","values":[{"id":2020,"name":"2020"}]}}}"""

    /**
     * pageSize is given to the find rule as text. With the default 2, the two-item first page of
     * Movies is full, and the test then expects A3 from page 2.
     */
    private fun source(name: String, find: Boolean = true, enable: Boolean = true, pageSize: Int = 2) = VideoSource(
        sourceUrl = url("/$name/"), sourceName = name, isEnable = enable, isFind = find, findUrl = findJson,
        ruleFind = FindRule(pageSize = "$pageSize", videoList = "class.item", name = "tag.a@text", detailUrl = "tag.a@href"),
        ruleDetail = DetailRule(name = "class.title@text")
    )

    /**
     * Each item links to /m/v/<name> on the same server, so opening it can be checked through
     * hits.
     */
    private fun listPage(vararg names: String) =
        "<html><body>" + names.joinToString("") { "<div class='item'><a href='/m/v/$it'>$it</a></div>" } + "</body></html>"

    /**
     * extra goes between id and page; for example, list(11, extra = "&area=US") gives
     * /m/list?id=11&area=US&page=1.
     */
    private fun list(id: Int, page: Int = 1, extra: String = "") = "/m/list?id=$id$extra&page=$page"

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun openFind(): ActivityScenario<MainActivity> {
        agreePrivacyPolicy()
        validatedNetwork()
        val scenario = launchMain()
        rule.waitForText("Find")
        rule.onNode(hasText("Find") and hasClickAction()).performClick()
        return scenario
    }

    private fun tap(text: String) = rule.onNodeWithText(text).performClick()

    @Test
    fun findListsEnabledSourcesWithAFindRuleAndOpensOne() {
        // Beta is disabled and Gamma has no find rule, so Alpha should be the only source listed.
        appDb.sourceDao.insertSync(source("Alpha"), source("Beta", enable = false), source("Gamma", find = false))
        pages[list(1)] = listPage("Film A", "Film B")
        openFind()
        rule.waitForText("Alpha")
        assertFalse(shown("Beta") || shown("Gamma"))
        tap("Alpha")
        rule.waitForText("Film A")
        assertTrue(shown("Movies") && shown("Series"))
    }

    @Test
    fun moviesPageCategoriesFiltersPagesDetailAndSearch() {
        appDb.sourceDao.insertSync(source("Alpha"))
        pages["/m/v/Old"] = "<html><body><h1 class='title'>Old</h1></body></html>"
        pages[list(1)] = listPage("A1", "A2")
        pages[list(1, 2)] = listPage("A3")
        pages[list(2)] = listPage("S1")
        pages[list(11)] = listPage("Act1")
        pages[list(11, extra = "&area=US")] = listPage("UsAct")
        // Selecting both the US and 2020 filters leads to Old, whose detail page is stored above.
        pages[list(11, extra = "&area=US&year=2020")] = listPage("Old")
        val scenario = openFind()
        rule.waitForText("Alpha")
        tap("Alpha")
        rule.waitForText("A1")
        rule.waitForText("A3")
        tap("Series")
        rule.waitForText("S1")
        tap("Movies")
        rule.waitForText("Action")
        tap("Action")
        rule.waitForText("Act1")
        tap("US")
        rule.waitForText("UsAct")
        tap("2020")
        rule.waitForText("Old")
        tap("Old")
        rule.waitForText("Source: Alpha")
        // The recorded path proves that the detail page was fetched from the server.
        assertTrue("/m/v/Old" in hits)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForText("Series")
        rule.onNode(hasContentDescription("Search")).performClick()
        // Search opens a screen whose "Search range" control is the sign that it has appeared.
        rule.waitOnMain(5_000) { rule.onAllNodes(hasContentDescription("Search range")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun moviesPageOfAFindRuleWithoutCategoriesLoadsItsList() {
        appDb.sourceDao.insertSync(source("Plain").copy(findUrl = """{"url":"/m/plain?page={{page}}","classify":[]}"""))
        pages["/m/plain?page=1"] = listPage("P1")
        openFind()
        rule.waitForText("Plain")
        tap("Plain")
        rule.waitForText("P1")
    }

    @Test
    fun moviesPageErrorRetryEmptyAndScrollToTop() {
        // A page size of 30 with a 30-item page makes the list long enough to scroll.
        appDb.sourceDao.insertSync(source("Alpha", pageSize = 30))
        failing = true
        pages[list(1)] = listPage(*Array(30) { "Item$it" })
        openFind()
        rule.waitForText("Alpha")
        tap("Alpha")
        rule.waitForText("Load failed.", substring = true)
        failing = false
        // failing was cleared just before, so this tap makes the second load succeed.
        tap("重试")
        rule.waitForText("Item0")
        // Scrolling to item 20 moves far enough that the scroll-to-top button appears.
        rule.onAllNodes(hasScrollToIndexAction())[0].performScrollToIndex(20)
        rule.waitOnMain(5_000) { rule.onAllNodes(hasContentDescription("Scroll to top")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasContentDescription("Scroll to top")).performClick()
        rule.waitForText("Item0")
        tap("Series")
        // This test stores no page for Series, so its list gets a 404 and the end-of-list text is
        // expected.
        rule.waitForText("No more data")
    }
}
