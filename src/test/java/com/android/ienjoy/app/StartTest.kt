/*
 * Tests app start and the main shell under Robolectric: the tab bar and back handling, the privacy
 * policy dialog with its stored answer, and toast messages. Each test launches MainActivity
 * itself, while the empty rule reads whatever it shows. setUp clears stored settings, so the
 * policy answer starts unset unless a test calls agreePrivacyPolicy.
 */
package com.android.ienjoy.app

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import app.toast.events
import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Start and shell, privacy policy, toasts. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * An empty rule launches nothing; each test starts the activity with launchMain.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() = resetAppData()

    @Test
    fun startShowsDashboardAndBackReturnsHomeThenAsksBeforeExit() {
        // Storing the agreement first skips the policy dialog, so the dashboard shows at once.
        agreePrivacyPolicy()
        val scenario = launchMain()
        rule.waitForText("Find")
        assertTrue(IEnjoyApp.instance is IEnjoyApp)
        rule.onNode(hasText("Find") and hasClickAction()).performClick()
        rule.waitForText("Me")
        rule.onNode(hasText("Me") and hasClickAction()).performClick()
        // Lets the switch to Me settle before back is pressed.
        rule.waitForIdle()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Back from Me returns to the home tab, which, with no sources stored, shows its start
        // hint.
        rule.waitForText("Add a video source to get started")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // The second back only warns, and the activity must stay resumed.
        rule.waitForText("Press back again to exit", substring = true)
        assertEquals(Lifecycle.State.RESUMED, scenario.state)
        var activity: MainActivity? = null
        // The activity is kept so that, after a third back, the test can check it is finishing.
        scenario.onActivity { activity = it; it.onBackPressedDispatcher.onBackPressed() }
        rule.waitOnMain(5_000) { activity!!.isFinishing }
    }

    @Test
    fun privacyPolicyAgreeIsStoredAndNotShownAgain() {
        val first = launchMain()
        rule.waitForText("User agreement and privacy policy")
        rule.onNodeWithText("Agree").performClick()
        // readBooleanData suspends, so each check of the wait blocks on it.
        rule.waitOnMain(5_000) { runBlocking { DataStoreUtils.readBooleanData("privacyPolicyAgreed") } }
        // Closing the first scenario and launching again shows that the stored answer outlives the
        // activity.
        first.close()
        launchMain()
        rule.waitForText("Find")
        assertTrue(rule.shownTexts().none { it == "User agreement and privacy policy" })
    }

    @Test
    fun privacyPolicyDisagreeClosesTheApp() {
        var activity: MainActivity? = null
        launchMain().onActivity { activity = it }
        rule.waitForText("Disagree")
        rule.onNodeWithText("Disagree").performClick()
        rule.waitOnMain(5_000) { activity!!.isFinishing }
        // After the reset the key is absent, and the test expects it to read as false after
        // Disagree too.
        assertFalse(runBlocking { DataStoreUtils.readBooleanData("privacyPolicyAgreed") })
    }

    @Test
    fun toastShowsAMessageSentFromAnyScreen() {
        agreePrivacyPolicy()
        launchMain()
        rule.waitForText("Find")
        // The message goes straight to the shared events flow without any screen code.
        events.tryEmit("hello from a screen")
        rule.waitForText("hello from a screen")
    }
}
