package com.android.ienjoy.app

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ActivityScenario
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.PlayLine
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.entities.rule.PlayRule
import com.android.ienjoy.app.ui.main.MainActivity
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J24 play an episode, J25 controls, J26 next episode and skip, J27 speed, J28 resume. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var server: MockWebServer
    private val mediaRequests = LinkedBlockingQueue<RecordedRequest>()

    @Before
    fun setUp() {
        resetAppData()
        org.robolectric.shadows.ShadowLog.stream = System.out
        server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.path ?: ""
                    return when {
                        path.startsWith("/play/") -> {
                            val n = path.removePrefix("/play/").substringBefore(".")
                            MockResponse().setBody(
                                "<html><body><script>var player_data={\"url\":\"" +
                                    url("/v/ep$n.mp4").toString().replace("/", "\\/") +
                                    "\"};</script></body></html>"
                            )
                        }
                        path.startsWith("/v/") -> {
                            mediaRequests.add(request)
                            MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(wav(30)))
                        }
                        else -> MockResponse().setResponseCode(404)
                    }
                }
            }
            start(InetAddress.getByName("127.0.0.1"), 0)
        }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun explore() {
        val scenario = openEpisode("EP1")
        val t0 = System.currentTimeMillis()
        try { rule.waitUntil(30_000) { scenario.player()?.playbackState == Player.STATE_READY } } catch (e: Throwable) {
            println("TEXTS " + rule.shownTexts())
            println("REQUESTS " + server.requestCount)
            repeat(server.requestCount) { println("REQ " + server.takeRequest().path) }
            println("PLAYER " + scenario.player()?.let { "${it.playbackState} ${it.playerError} ${it.currentMediaItem?.localConfiguration?.uri}" })
            throw e
        }
        println("READY after ${System.currentTimeMillis() - t0} ms")
        val req = mediaRequests.poll()
        println("media request ${req?.path} referer=${req?.getHeader("Referer")} ua=${req?.getHeader("User-Agent")}")
        repeat(10) {
            rule.waitForIdle()
            Thread.sleep(200)
            val p = scenario.player()!!
            println("pos=${p.currentPosition} dur=${p.duration} playing=${p.isPlaying} state=${p.playbackState}")
        }
        println(rule.shownTexts())
    }

    private fun seed() = runBlocking {
        val base = server.url("/").toString()
        appDb.sourceDao.insertSync(
            VideoSource(
                sourceUrl = base, sourceName = "Local", header = "{\"Referer\":\"http://ref.test/\"}",
                rulePlay = PlayRule(webJs = "player_data@http[^\"]+\\.mp4"),
            )
        )
        val detailUrl = server.url("/detail/1").toString()
        val video = Video(detailUrl = detailUrl, sourceUrl = base, sourceName = "Local", name = "Test Show", playUrlCount = 3)
        appDb.videoDao.insert(arrayOf(video))
        appDb.playLineDao.insert(arrayOf(PlayLine(detailUrl, 0, "Line A")))
        appDb.playUrlDao.insert((1..3).map {
            PlayUrl(server.url("/play/$it.html").toString(), "EP$it", base, "Test Show", detailUrl, 0, it - 1)
        }.toTypedArray())
    }

    private fun openEpisode(title: String): ActivityScenario<MainActivity> {
        seed()
        agreePrivacyPolicy()
        validatedNetwork()
        val scenario = launchMain()
        rule.waitForText("Test Show")
        rule.onAllNodesWithText("Test Show").onFirst().performClick()
        rule.waitForText(title)
        rule.onNodeWithText(title).performClick()
        return scenario
    }

    private fun ActivityScenario<MainActivity>.player(): Player? {
        var player: Player? = null
        onActivity { player = findPlayerView(it.window.decorView)?.player }
        return player
    }

    private fun findPlayerView(view: View): PlayerView? =
        view as? PlayerView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { findPlayerView(it) }

    /** A mono 16-bit PCM WAV file of the given length, all silence. */
    private fun wav(seconds: Int, rate: Int = 8000): ByteArray {
        val data = rate * seconds * 2
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(rate); putInt(rate * 2)
            putShort(2); putShort(16)
            put("data".toByteArray()); putInt(data)
        }.array()
    }
}
