package com.android.ienjoy.app

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.android.ienjoy.app.data.store.DataStoreUtils
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Parsing-rule refresh at start. */
@RunWith(RobolectricTestRunner::class)
class ParsingRuleTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<IEnjoyApp>()
    private val ruleFile get() = File(app.filesDir, "parsingRule.json")

    companion object {
        private lateinit var server: MockWebServer
        private val defaultUrl = System.getProperty("ienjoy.parsingRule.url")
        private fun ruleJson(updateTime: Long) =
            "{\"keyList\":[\".mkv\"],\"mimeType\":[\"video/x-matroska\"],\"skipList\":[],\"updateTime\":$updateTime}"
        /** Newer than any stored time: the refresh that the app's start runs takes it. */
        private val startRule = ruleJson(4_102_444_800_000)
        @Volatile
        private var remote = startRule

        // The app starts its refresh before a test's @Before runs, so the server is up first.
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = localServer { MockResponse().setHeader("Cache-Control", "no-store").setBody(remote) }
            System.setProperty("ienjoy.parsingRule.url", server.url("/rule/parsingRule.json").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.setProperty("ienjoy.parsingRule.url", defaultUrl)
            server.shutdown()
        }
    }

    @Before
    fun setUp() = resetAppData()

    @After
    fun tearDown() {
        remote = startRule
    }

    @Test
    fun startReplacesTheRuleWithANewerRemoteOne() {
        agreePrivacyPolicy()
        launchMain()
        rule.waitForText("Find")
        rule.waitOnMain(10_000) { ruleFile.exists() && ruleFile.readText() == startRule }
        assertEquals("/rule/parsingRule.json", server.takeRequest().path)
    }

    @Test
    fun bundledRuleIsCopiedOnceAndOnlyANewerValidRuleReplacesIt() = runBlocking {
        val bundled = app.assets.open("parsingRule.json").use { it.readBytes().decodeToString() }
        ruleFile.delete()
        // A remote answer that is no rule: the bundled rule is copied and kept.
        remote = "<html>not a rule</html>"
        IEnjoyApp.refreshParsingRule(app)
        assertEquals(bundled, ruleFile.readText())
        // The file is not copied again; a rule no newer than the stored time is ignored.
        ruleFile.writeText("edited")
        remote = ruleJson(0)
        IEnjoyApp.refreshParsingRule(app)
        assertEquals("edited", ruleFile.readText())
        remote = ruleJson(300)
        IEnjoyApp.refreshParsingRule(app)
        assertEquals(ruleJson(300), ruleFile.readText())
        remote = ruleJson(250)
        IEnjoyApp.refreshParsingRule(app)
        assertEquals(ruleJson(300), ruleFile.readText())
        assertEquals(300L, DataStoreUtils.readLongData("parsingRuleUpdateTime"))
    }
}
