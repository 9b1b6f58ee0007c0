package com.android.ienjoy.app

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.graphics.Color
import androidx.core.view.drawToBitmap
import androidx.compose.ui.graphics.luminance
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.performClick
import com.android.ienjoy.app.data.entities.VideoSource
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.main.MainActivity
import java.io.File
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** Every text and content description the compose roots (screen and dialogs) show, in order. */
fun ComposeTestRule.shownTexts(): List<String> {
    val out = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += it }
        node.children.forEach(::walk)
    }
    onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
    return out
}

/**
 * Waits until [condition] holds, running the main looper's tasks before each check: the v2 rule's
 * waitUntil only advances the compose clock, so work that background threads post to Main would
 * otherwise wait until a check happens to read the compose tree.
 */
fun ComposeTestRule.waitOnMain(timeoutMillis: Long, condition: () -> Boolean) =
    waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); condition() }

/** Waits (driving the main looper) until a node with this text shows. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 15_000) =
    waitUntil(timeoutMillis) { onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }

/** Empties the tables and the settings store, which live on across the tests of one JVM. */
fun resetAppData() {
    runBlocking(Dispatchers.IO) {
        appDb.clearAllTables()
        DataStoreUtils.dataStore.edit { it.clear() }
    }
}

fun agreePrivacyPolicy() {
    runBlocking { DataStoreUtils.putBooleanData("privacyPolicyAgreed", true) }
}

/** Gives the active network the INTERNET and VALIDATED capabilities that the app checks. */
fun validatedNetwork() {
    val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** Starts the app's launcher activity as the manifest declares it. */
/** A web server on this machine's loopback address that answers each request with [respond]. */
fun localServer(respond: (RecordedRequest) -> MockResponse) = MockWebServer().apply {
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest) = respond(request)
    }
    start(InetAddress.getByName("127.0.0.1"), 0)
}

fun launchMain(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

/** Draws the view into a PNG file. */
fun View.saveScreenshot(file: File) {
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** How many pixels of each colour the view draws in the given area (the whole view by default). */
fun View.colourCounts(left: Int = 0, top: Int = 0, width: Int = this.width, height: Int = this.height): Map<Int, Int> {
    val pixels = IntArray(width * height)
    drawToBitmap().getPixels(pixels, 0, width, left, top, width, height)
    return pixels.toList().groupingBy { it }.eachCount()
}

/**
 * Drawn in [window], the node showing [text] holds a pixel whose contrast ratio with the node's most
 * common colour (what the text is drawn on) is at least 3. Needs the native graphics mode.
 */
fun ComposeTestRule.assertReadable(text: String, window: View) {
    waitForIdle()
    val bounds = onNodeWithText(text).fetchSemanticsNode().boundsInWindow
    val counts = window.colourCounts(bounds.left.toInt(), bounds.top.toInt(), bounds.width.toInt(), bounds.height.toInt())
    fun luminance(pixel: Int) = Color(pixel).luminance() + 0.05f
    val ground = luminance(counts.maxBy { it.value }.key)
    val contrast = counts.keys.maxOf { maxOf(luminance(it), ground) / minOf(luminance(it), ground) }
    assertTrue("contrast of \"$text\" is $contrast", contrast >= 3f)
}

/** Me > Video sources, with these sources stored first; waits for the first one's row. */
fun ComposeTestRule.openSources(vararg sources: VideoSource): ActivityScenario<MainActivity> {
    appDb.sourceDao.insertSync(*sources)
    agreePrivacyPolicy()
    val scenario = launchMain()
    waitForText("Me")
    onNode(hasText("Me") and hasClickAction()).performClick()
    waitForText("Video sources")
    onNodeWithText("Video sources").performClick()
    waitForText("Search sources")
    sources.firstOrNull()?.let { waitForText(it.sourceNameAndGroup()) }
    return scenario
}

fun center(node: SemanticsNode) = node.boundsInRoot.center.y

/** The index among [matcher]'s nodes of the one on the same row as [text], counted from the left. */
fun ComposeTestRule.inRowOf(text: String, matcher: SemanticsMatcher, nth: Int = 0): Int {
    var row = emptyList<Int>()
    // The rows come from a database flow on another thread and may be laid out anew between reads.
    waitUntil(5_000) {
        val y = center(onNodeWithText(text).fetchSemanticsNode())
        row = onAllNodes(matcher).fetchSemanticsNodes().withIndex()
            .filter { kotlin.math.abs(center(it.value) - y) < 8f }
            .sortedBy { it.value.boundsInRoot.left }.map { it.index }
        row.size > nth
    }
    return row[nth]
}

fun ComposeTestRule.clickInRow(text: String, matcher: SemanticsMatcher, nth: Int = 0) =
    onAllNodes(matcher)[inRowOf(text, matcher, nth)].performClick()

/** The source list's top bar icon buttons right of the search field: 0 the group filter, 1 the menu. */
fun ComposeTestRule.topButton(i: Int) {
    val field = onNode(hasSetTextAction()).fetchSemanticsNode()
    val nodes = onAllNodes(hasClickAction()).fetchSemanticsNodes()
    val right = nodes.withIndex().filter {
        kotlin.math.abs(center(it.value) - center(field)) < 8f &&
            it.value.boundsInRoot.left >= field.boundsInRoot.right - 1f
    }.sortedBy { it.value.boundsInRoot.left }
    onAllNodes(hasClickAction())[right[i].index].performClick()
    waitForIdle()
}

fun ComposeTestRule.menuItem(item: String) {
    waitForText(item)
    onNode(hasText(item) and hasClickAction() and hasAnyAncestor(isPopup())).performClick()
    waitForIdle()
}

/** The selection actions of the source list's bottom bar (its add-group icon). */
fun ComposeTestRule.selectionMenu(item: String) {
    onNode(hasContentDescription("") and hasClickAction()).performClick()
    menuItem(item)
}
