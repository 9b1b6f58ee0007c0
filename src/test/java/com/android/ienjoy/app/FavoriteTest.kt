/*
 * Tests the favourites page, reached through the Me tab. Favourites are written straight to the
 * database before launch. One test checks the grid, deletes a favourite whose source is not stored
 * and opens the other; a second removes a favourite by long press. Only Site A is inserted as a
 * source, so the favourite on site "gone" points at a source URL that no source row has.
 */
package com.android.ienjoy.app

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.VideoFavorite
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Favourites page: grid, open one, source gone, long-press remove. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FavoriteTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var sites: Sites

    @Before
    fun setUp() {
        resetAppData()
        sites = Sites()
        agreePrivacyPolicy()
    }

    @After
    fun tearDown() = sites.shutdown()

    /**
     * Builds a favourite following the Sites layout: url is /<site>/v/<id>.html and sourceUrl is
     * /<site>.
     */
    private fun favourite(site: String, id: String, name: String, sourceName: String) = VideoFavorite(
        url = sites.url("/$site/v/$id.html"), name = name, sourceUrl = sites.url("/$site"), sourceName = sourceName,
    )

    /**
     * Launches, switches to the Me tab and opens My favorites. The click-action filter picks the
     * tab itself from among any other "Me" text.
     */
    private fun openFavourites() {
        launchMain()
        rule.waitForText("Me")
        rule.onNode(hasText("Me") and hasClickAction()).performClick()
        rule.waitForText("My favorites")
        rule.onNodeWithText("My favorites").performClick()
    }

    @Test
    fun favouritesGridOpensOneAndOffersToDeleteOneWhoseSourceIsGone() {
        val source = sites.source("a", "Site A")
        appDb.sourceDao.insertSync(source)
        sites.detailPage("a", "1", "Star Voyage", listOf("Line A" to listOf("EP1", "EP2")))
        runBlocking {
            appDb.videoFavoriteDao.insert(arrayOf(favourite("a", "1", "Star Voyage", "Site A"), favourite("gone", "9", "Lost Tale", "Old Site")))
        }
        openFavourites()
        rule.waitForText("Star Voyage")
        rule.waitForText("Lost Tale")
        // source gone: the tip offers to delete it
        rule.onNodeWithText("Lost Tale").performClick()
        rule.waitForText("Source Old Site no longer exists. Delete this favorite?")
        rule.onNodeWithText("Delete").performClick()
        // After Delete, Star Voyage is the only row left in the table.
        rule.waitOnMain(5_000) { appDb.videoFavoriteDao.getAll().map { it.name } == listOf("Star Voyage") }
        // The grid must also drop the tile, not only the table.
        rule.waitOnMain(5_000) { rule.shownTexts().none { it == "Lost Tale" } }
        // open the other one: its detail page with the site's episodes
        rule.onNodeWithText("Star Voyage").performClick()
        rule.waitForText("Source: Site A")
        rule.waitForText("EP2")
    }

    @Test
    fun longPressRemovesAFavourite() {
        runBlocking { appDb.videoFavoriteDao.insert(arrayOf(favourite("a", "1", "Star Voyage", "Site A"))) }
        openFavourites()
        rule.waitForText("Star Voyage")
        // A long press on the tile brings up the remove prompt, where a plain tap would open the
        // detail page.
        rule.onNodeWithText("Star Voyage").performTouchInput { longClick() }
        rule.waitForText("Remove Star Voyage from favorites?")
        rule.onNodeWithText("Delete").performClick()
        // The empty-state text appears once the only favourite has been deleted.
        rule.waitForText("No favorites yet")
        assertEquals(0, appDb.videoFavoriteDao.getAll().size)
    }
}
