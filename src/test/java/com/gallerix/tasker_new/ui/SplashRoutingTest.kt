package com.gallerix.tasker_new.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.gallerix.tasker_new.App
import com.gallerix.tasker_new.Preferences
import com.gallerix.tasker_new.model.dto.auth.LoginRequest
import com.gallerix.tasker_new.model.enums.AppScreenFlow
import com.gallerix.tasker_new.network.RestApi
import com.gallerix.tasker_new.stubs.host.StartApp
import com.gallerix.tasker_new.stubs.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SplashRoutingTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = BackendStandIn()
    private lateinit var preferences: Preferences

    @Before
    fun setUp() {
        server.start()
        preferences = Preferences(app)
    }

    @After
    fun tearDown() = server.close()

    /** The screen that Splash opens, and the flow it records. */
    private fun splashRoute(): Pair<String?, AppScreenFlow> {
        // setup() takes the activity through create, start and resume.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next: Intent? = StartApp.waitForNextActivity(splash, 1000)
        // If no activity starts within the wait, the name part is null; otherwise it is the class
        // name after the last dot.
        return next?.component?.className?.substringAfterLast('.') to preferences.appScreenFlow
    }

    @Test
    fun freshInstallGoesToLogin() {
        assertEquals("LoginActivity" to AppScreenFlow.LOGIN, splashRoute())
    }

    @Test
    fun eachAccountStateGoesToItsScreenAfterTheProfileIsRefreshed() {
        preferences.token = RestApi(app, preferences).authService
            .login(LoginRequest("995599123456", "tasker-pass")).blockingGet().token
        val expected = listOf(
            "NEW" to ("FillInformationActivity" to AppScreenFlow.FILL_INFORMATION),
            "MODERATING" to ("FillInformationActivity" to AppScreenFlow.FILL_INFORMATION),
            "ACTIVE" to ("MainActivityNew" to AppScreenFlow.ACTIVE),
            "BLOCKED" to ("BlockedUserActivity" to AppScreenFlow.BLOCK),
            "DEACTIVATED" to ("DeactivatedAccountActivity" to AppScreenFlow.DEACTIVATE)
        )
        // The server's status changes on each pass and Splash runs anew; NEW and MODERATING both
        // lead to FillInformationActivity.
        for ((status, route) in expected) {
            // The stored status is stale on purpose: Splash must take the server's.
            preferences.loginStatus = "ACTIVE"
            server.setAccountStatus(status)
            // The status serves as the assertion message, so a failure names the case.
            assertEquals(status, route, splashRoute())
            // Splash overwrites the stale stored "ACTIVE" with the server's status.
            assertEquals(status, preferences.loginStatus)
        }
    }
}
