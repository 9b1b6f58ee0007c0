/*
 * Drives the app from a stored history entry into the player, opens the cast picker and checks
 * that the renderer started in setUp receives the episode's play URL. setUp resets app data,
 * creates Sites and starts the renderer before any screen opens; tearDown stops the renderer and
 * shuts Sites down. playEpisode must run before tapCastIcon, because the cast icon only exists
 * among the player's controls. The icon is picked by position: the rightmost icon-only button near
 * the top.
 */
package com.android.ienjoy.app

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.performClick
import com.android.ienjoy.app.data.appDb
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import top.ienjoy.cybergarage.upnp.renderer.MediaRendererStandIn

/** Cast the playing episode to a DLNA renderer found on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CastTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var sites: Sites
    private lateinit var renderer: MediaRendererStandIn

    @Before
    fun setUp() {
        resetAppData()
        sites = Sites()
        // Started in setUp, before the app launches, so the picker can list it by the name given
        // here.
        renderer = MediaRendererStandIn("Living Room TV").apply { start() }
        agreePrivacyPolicy()
    }

    @After
    fun tearDown() {
        renderer.stop()
        sites.shutdown()
    }

    /** The player's icon-only buttons (no text, no description). */
    private val iconButton = SemanticsMatcher("icon-only button") {
        // Keeps nodes with the button role that carry neither text nor a content description, so
        // labelled buttons such as EP2 never match.
        it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
            it.config.getOrNull(SemanticsProperties.Text) == null &&
            it.config.getOrNull(SemanticsProperties.ContentDescription) == null
    }

    /** Detail page from Home's history, EP2 played: the player shows. */
    private fun playEpisode() {
        val source = sites.source("a", "Site A")
        appDb.sourceDao.insertSync(source)
        sites.detailPage("a", "1", "Star Voyage", listOf("Line A" to listOf("EP1", "EP2")))
        runBlocking { appDb.videoDao.insert(arrayOf(historyVideo(source, sites.url("/a/v/1.html"), "Star Voyage"))) }
        launchMain()
        rule.waitForText("Star Voyage")
        validatedNetwork()
        rule.onNodeWithText("Star Voyage").performClick()
        rule.waitForText("EP2")
        rule.onNodeWithText("EP2").performClick()
        // The "Swipe to seek" hint is the sign that the player is on screen.
        rule.waitForText("Swipe to seek")
    }

    /** A tap on the player shows its controls; the cast icon is the right one of the top row. */
    private fun tapCastIcon() {
        // Taps the horizontal centre at 150 px from the top, a point on the player, so that its
        // controls appear.
        rule.onRoot().performTouchInput { click(Offset(centerX, 150f)) }
        // Waits for more than one icon-only button so that the controls are drawn before their
        // positions are read.
        rule.waitOnMain(5_000) { rule.onAllNodes(iconButton).fetchSemanticsNodes().size > 1 }
        // Of the icon buttons whose top is above 60 px, the one with the largest left edge is the
        // rightmost of the top row; maxBy throws if none qualifies.
        val cast = rule.onAllNodes(iconButton).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top < 60f }.maxBy { it.boundsInRoot.left }
        // A fetched SemanticsNode cannot be clicked, so the node is found again by its semantics
        // id to get a clickable interaction.
        rule.onAllNodes(iconButton).filterToOne(SemanticsMatcher("cast icon") { it.id == cast.id }).performClick()
        rule.waitForText("Cast to device")
    }

    @Test
    fun castIconFindsTheRendererAndATapPlaysTheEpisodeOnIt() {
        playEpisode()
        tapCastIcon()
        rule.waitForText("Living Room TV")
        rule.onNodeWithText("Living Room TV").performClick()
        // A playCount of exactly 1 shows that the tap on the device name sent one play to the
        // renderer.
        rule.waitOnMain(10_000) { renderer.playCount == 1 }
        assertEquals(sites.url("/a/play/1-0-1.mp4"), renderer.currentUri)
    }
}
