/*
 * Checks behaviour the main area depends on, each through one signed-in screen: views read with a
 * typed lookup, keeping the chosen period on an earnings refresh, a blocked account's support chat
 * and push token registration. The waits are bounded, either by settle's timeout or by a polling
 * loop.
 */
package com.gallerix.tasker_new.ui

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.stubs.host.PushTokenStandIn
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules that the main area's jobs rest on. */
class MainRulesTest : MainScreens() {

    @Test
    fun viewsThatTheScreensReadWithATypeHaveThatType() {
        // signIn is repeated in each test because every test gets a new server.
        signIn()
        // The old main screen, which notifications open, reads its switch as a Switch and hands over.
        val old = open(MainActivity::class.java)
        // generateSequence calls settle until it returns null, which collects every screen started
        // in turn; the hand-over must reach MainActivityNew.
        assertTrue("MainActivityNew" in generateSequence { old.settle() }.map { it.screen }.toList())
        // Support's error view is read as a ConstraintLayout when the reasons can't load.
        server.close()
        open(SupportActivity::class.java, SupportActivity.createInstance(app, ComplaintType.PROFILE)).apply {
            settle()
            // isShown passes only if the view and its parents are visible.
            assertTrue(findViewById<View>(R.id.errorLoadView).isShown)
        }
    }

    @Test
    fun aRefreshOfEarningsKeepsTheChosenPeriodsIncomeAndStopsTheSpinner() {
        signIn()
        open(EarningsActivity::class.java).apply {
            settle()
            click(R.id.btnThisMonth)
            settle()
            pullToRefresh()
            settle()
            // After the refresh, the income shown is still the month's, not the default period's.
            assertEquals(text(R.id.tvMonthEarn), text(R.id.tvMoney))
            assertFalse(findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).isRefreshing)
        }
    }

    @Test
    fun aBlockedAccountReadsAndWritesItsSupportChat() {
        signIn()
        // The account is blocked after login, so the chat runs under a session whose account is
        // now blocked.
        server.setAccountStatus("BLOCKED")
        open(ChatActivity::class.java, ChatActivity.createIntent(app, "support-7")).apply {
            settle()
            assertTrue(texts().contains("Welcome! Write to us any time."))
            type(R.id.etMessage, "Why am I blocked?")
            click(R.id.btnSend)
            // Sending starts no screen, such as a reroute to Splash, and shows no dialog.
            assertNull(settle())
            assertNull(dialogText())
        }
        // The server's chat holds the welcome message and the one just sent.
        assertEquals(2, server.held("support_chat")!!.asJsonObject["messages"].asJsonArray.size())
    }

    @Test
    fun aPushTokenIssuedWhileSignedInIsRegisteredAtOnce() {
        signIn()
        PushTokenStandIn.issueToken(app, "device-token-2")
        // Polls up to 40 times, 50 ms apart (about 2 s), for a non-empty device list; firstOrNull
        // gives null if none arrives, which fails the !! below.
        val devices = generateSequence { Thread.sleep(50); server.held("devices") ?: JsonArray() }.take(40).firstOrNull { it.asJsonArray.size() > 0 }
        assertEquals("device-token-2", devices!!.asJsonArray.single().asJsonObject["token"].asString)
    }
}
