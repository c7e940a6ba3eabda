/*
 * Drives the account-state screens under Robolectric against a local server that is started for
 * each test. The seed account is signed in through the real REST client, and the preferences are
 * then seeded as Splash would leave them. Each test sets the account status on the server,
 * launches one screen and acts on its views. It then checks which activity the screen starts next,
 * what the server reports and what is left in the preferences and the Realm store. The main looper
 * is paused, so the helpers wait a bounded time for the next started activity.
 */
package com.gallerix.tasker_new.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.gallerix.tasker_new.App
import com.gallerix.tasker_new.Preferences
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.dto.auth.LoginRequest
import com.gallerix.tasker_new.model.enums.AppScreenFlow
import com.gallerix.tasker_new.network.RestApi
import com.gallerix.tasker_new.realm_repos.getProfile
import com.gallerix.tasker_new.stubs.host.StartApp
import com.gallerix.tasker_new.stubs.server.BackendStandIn
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException

/** The account states after sign-up: the checklist, blocked and deactivated accounts, logout and the session guards. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountStateTest {

    /**
     * The Robolectric application context, shared by the preferences and every REST client the
     * tests build.
     */
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new test instance per test, so each test gets its own server; it is started in
     * setUp and closed in tearDown.
     */
    private val server = BackendStandIn()
    /**
     * Built in setUp because it needs the application; reading api before setUp has run would
     * throw.
     */
    private lateinit var preferences: Preferences
    /**
     * A getter, so each use builds a new client from the token the preferences hold at that
     * moment; the tests swap preferences.token and then call serverStatus to ask as another
     * session.
     */
    private val api get() = RestApi(app, preferences)

    /**
     * Starts the server before the preferences are made, so every test body begins with the server
     * up and the language set.
     */
    @Before
    fun setUp() {
        server.start()
        preferences = Preferences(app)
        // The app starts in Georgian, its default language; these tests read the English texts.
        preferences.language = "en"
    }

    /**
     * Closes the server after each test; the unreachable-server test closes it earlier as well.
     */
    @After
    fun tearDown() = server.close()

    /** Logs the seed account in with this status on the server, as Splash would leave the preferences. */
    private fun signIn(status: String, flow: AppScreenFlow): String {
        // The status is set before the login call, so the session is opened on an account that is
        // already in that state.
        server.setAccountStatus(status)
        // blockingGet waits for the login Single; the token it returns is also stored, together
        // with the status and flow that route the screens.
        return api.authService.login(LoginRequest("995599123456", "tasker-pass")).blockingGet().token.also {
            preferences.token = it
            preferences.loginStatus = status
            preferences.appScreenFlow = flow
        }
    }

    /**
     * setup() takes the activity through its create-to-resume lifecycle, so its first calls are
     * already queued when the test acts.
     */
    private fun <T : Activity> launch(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()
    /**
     * Returns only the simple class name of the activity started within the quiet period, or null
     * if none; for example, a component of com.gallerix.tasker_new.ui.SplashActivity becomes
     * "SplashActivity".
     */
    private fun next(screen: Activity, quietMillis: Long = 500) =
        StartApp.waitForNextActivity(screen, quietMillis)?.component?.className?.substringAfterLast('.')
    private fun click(screen: Activity, id: Int) = screen.findViewById<View>(id).performClick()
    /**
     * Gives a fresh Splash 1000 ms rather than 500, because it loads from the server before it
     * routes.
     */
    private fun splashGoesTo() = next(launch(SplashActivity::class.java), 1000)
    /**
     * Asks the server with the current token; a rejected token surfaces as an HttpException from
     * blockingGet.
     */
    private fun serverStatus() = api.profileService.getStatus().blockingGet().status

    @Test
    fun theChecklistShowsOpensAndMarksItsPartsThenRequestsTheInterviewAndLogsOut() {
        signIn("NEW", AppScreenFlow.FILL_INFORMATION)
        val checklist = launch(FillInformationActivity::class.java)
        // Null means the checklist accepted the session and did not reroute.
        assertNull(next(checklist))
        val icons = listOf(R.id.btn_go_private_info, R.id.btn_go_payment_info, R.id.btn_go_work_tools, R.id.btn_go_skills, R.id.btn_go_work_area)
        // Each entry is true when that row's icon was built from ic_done, in the order of icons,
        // so the list below reads private info, payment, tools, skills, work area.
        fun done() = icons.map { shadowOf(checklist.findViewById<ImageView>(it).drawable).createdFromResId == R.drawable.ic_done }
        // The seed account already has its avatar and bio, IBAN, work tools and skills on the server.
        assertEquals(listOf(true, true, true, true, false), done())

        // Each row is paired with the simple name of the screen it must open; each click is
        // checked before the next one is made.
        val parts = listOf(R.id.itemPersonalInfo to "PersonalInfoActivity", R.id.itemPayment to "PaymentActivity",
            R.id.itemWorkTools to "WorkToolsActivity", R.id.itemSkills to "SkillCategoriesActivity", R.id.itemWorkArea to "WorkingAreaActivity")
        for ((item, screen) in parts) {
            click(checklist, item)
            assertEquals(screen, next(checklist))
        }
        click(checklist, R.id.btnRequestAnInterview)
        // The work-area part is still unmarked, so the request is refused with a toast and not
        // sent.
        assertEquals(app.getString(R.string.msg_fill_in_all_parts), ShadowToast.getTextOfLatestToast())

        // Handing the checklist an OK result as if the work-area screen had returned makes it
        // reload its marks, after which all five are done.
        shadowOf(checklist).receiveResult(Intent(checklist, WorkingAreaActivity::class.java), Activity.RESULT_OK, null)
        assertEquals(List(5) { true }, done())
        click(checklist, R.id.btnRequestAnInterview)
        // The accepted request keeps the checklist open, moves the server to MODERATING and turns
        // the button into a status check.
        assertNull(next(checklist))
        assertEquals("MODERATING", serverStatus())
        assertEquals(app.getString(R.string.btn_name_check_status), checklist.findViewById<TextView>(R.id.btnRequestAnInterview).text)

        // Logout asks for confirmation first; only the positive button leads to Splash and clears
        // the token.
        shadowOf(checklist).clickMenuItem(R.id.itemLogout)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("SplashActivity", next(checklist))
        assertEquals("", preferences.token)
    }

    @Test
    fun blockedAndDeactivatedAccountsRefreshReactivateAndReachSupport() {
        signIn("BLOCKED", AppScreenFlow.BLOCK)
        val blocked = launch(BlockedUserActivity::class.java)
        click(blocked, R.id.btnSupport)
        // The support button opens the chat with the account's support chat id as its extra.
        val chat = StartApp.waitForNextActivity(blocked, 500)!!
        assertEquals(ChatActivity::class.java.name to "support-7", chat.component!!.className to chat.getStringExtra("chat_id"))

        // The server is made ACTIVE before the refresh, so the refresh reroutes through Splash to
        // the main screen.
        server.setAccountStatus("ACTIVE")
        // The pull-to-refresh gesture ends in the layout's refresh listener.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(blocked.findViewById(R.id.swipeToRefreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals("SplashActivity", next(blocked))
        assertEquals("MainActivityNew", splashGoesTo())

        // The same server is reused; signing in again replaces the token and the local status with
        // the deactivated ones.
        signIn("DEACTIVATED", AppScreenFlow.DEACTIVATE)
        val deactivated = launch(DeactivatedAccountActivity::class.java)
        click(deactivated, R.id.btnSupport)
        assertEquals(ChatActivity::class.java.name, StartApp.waitForNextActivity(deactivated, 500)!!.component!!.className)
        // Activating goes through Splash and leaves the server status ACTIVE.
        click(deactivated, R.id.btnActivate)
        assertEquals("SplashActivity", next(deactivated))
        assertEquals("ACTIVE", serverStatus())
        assertEquals("MainActivityNew", splashGoesTo())
    }

    @Test
    fun logoutEndsTheServerSessionClearsLocalDataAndOpensLogin() {
        // The token is kept so it can be tried against the server after logout.
        val token = signIn("DEACTIVATED", AppScreenFlow.DEACTIVATE)
        assertEquals("DeactivatedAccountActivity", splashGoesTo())
        val deactivated = launch(DeactivatedAccountActivity::class.java)
        click(deactivated, R.id.btnLogout)
        assertEquals("SplashActivity", next(deactivated))

        // Logout empties both the token and the stored login status.
        assertEquals(listOf("", ""), listOf(preferences.token, preferences.loginStatus))
        // The cached profile is removed from the default Realm as well.
        assertNull(Realm.getDefaultInstance().use { it.getProfile() })
        assertEquals("LoginActivity", splashGoesTo())
        // Splash records the login flow once no session is left.
        assertEquals(AppScreenFlow.LOGIN, preferences.appScreenFlow)
        preferences.token = token
        // Restoring the old token now gets 401, which shows that logout ended the session on the
        // server and not only on the device.
        assertEquals(401, (runCatching { serverStatus() }.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun logoutStillHappensOnTheDeviceWhenTheServerCannotBeReached() {
        signIn("BLOCKED", AppScreenFlow.BLOCK)
        val blocked = launch(BlockedUserActivity::class.java)
        // With the server closed, the logout call fails; the 2000 ms wait leaves time for that
        // failure before Splash is expected.
        server.close()
        click(blocked, R.id.btnLogout)
        assertEquals("SplashActivity", next(blocked, 2000))
        assertEquals("", preferences.token)
        // No progress screen may stay added after the failed call.
        assertTrue(blocked.supportFragmentManager.fragments.none { it is CustomProgressScreen && it.isAdded })
    }

    @Test
    fun aSessionOpenedOnAnotherDeviceShowsTheAlertAndOkLogsOut() {
        signIn("NEW", AppScreenFlow.FILL_INFORMATION)
        // A second login opens another session, which makes the first token out of date.
        val otherDevice = api.authService.login(LoginRequest("995599123456", "tasker-pass")).blockingGet().token
        val checklist = launch(FillInformationActivity::class.java)
        assertNull(next(checklist))
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.msg_new_auth_on_other_device), shadowOf(alert).message)
        // Exactly one dialog with this message, even if several calls are refused.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>().count { shadowOf(it).message == shadowOf(alert).message })

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("SplashActivity", next(checklist))
        assertEquals("", preferences.token)
        // The session from the other device still works after the local logout.
        preferences.token = otherDevice
        assertEquals("NEW", serverStatus())
    }

    @Test
    fun aForbiddenAnswerForABlockedOrDeactivatedAccountReroutesThroughSplash() {
        // Each pass starts as NEW and flips the server afterwards, so the locked status can only
        // reach the preferences through the 403 answer.
        for ((status, screen) in listOf("BLOCKED" to "BlockedUserActivity", "DEACTIVATED" to "DeactivatedAccountActivity")) {
            signIn("NEW", AppScreenFlow.FILL_INFORMATION)
            server.setAccountStatus(status)
            // The skill catalogue is closed to locked accounts: the server answers 403 with the reason.
            assertEquals(status, "SplashActivity", next(launch(SkillCategoriesActivity::class.java)))
            // The status read from the 403 answer is stored before Splash runs, and Splash then
            // picks the matching locked screen.
            assertEquals(status, preferences.loginStatus)
            assertEquals(screen, splashGoesTo())
        }
    }
}
