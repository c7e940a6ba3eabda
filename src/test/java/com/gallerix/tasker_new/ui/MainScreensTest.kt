/*
 * Tests MainActivityNew after a real sign-in through MainScreens: switching tabs, Home's dashboard
 * and work-status toggle, More's rows, logout and push token registration. main() opens the screen
 * and settles it, select() changes the tab and settles, and home() reads the six dashboard texts
 * in a fixed order, so whole lists can be compared.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.stubs.host.PushTokenStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The main screen: its tabs, Home, More, logout, and the device's push token. */
class MainScreensTest : MainScreens() {

    /**
     * Settling once lets the dashboard's first calls return before anything is read.
     */
    private fun main() = open(MainActivityNew::class.java).apply { settle() }

    private fun MainActivityNew.select(tab: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_nav_bar_main).selectedItemId = tab
        settle()
    }

    /**
     * The order is name, work status, earnings, rating, today's order count and task count; the
     * expected lists below follow it.
     */
    private fun MainActivityNew.home() =
        listOf(R.id.tvProfileName, R.id.work_status, R.id.tvEarnings, R.id.tvRating, R.id.today_order_count, R.id.count_my_tasks).map { text(it) }

    @Test
    fun eachTabOpensItsScreenAndHomeShowsItsDataAgainWhenSelectedAgain() {
        signIn()
        main().apply {
            val shown = home()
            assertEquals(listOf("Giorgi Beridze", getString(R.string.working)), shown.take(2))
            // Each tab is paired with a view only that tab shows; after each one, Home is selected
            // again and must show the same six values.
            for ((tab, view) in listOf(R.id.scheduleFragmentDestination to R.id.btnStartStopReceivingOrders,
                R.id.ordersFragmentDestination to R.id.ordersTabs, R.id.moreFragmentDestination to R.id.llInfo)) {
                select(tab)
                assertTrue(findViewById<android.view.View>(view).isShown)
                select(R.id.homeFragmentDestination)
                assertEquals(shown, home())
            }
        }
    }

    @Test
    fun theWeeklyScheduleButtonOpensTheWeeklySchedule() {
        signIn()
        assertEquals("WeeklyScheduleActivity", main().apply { click(R.id.btn_weekly_schedule) }.next().screen)
    }

    @Test
    fun homeShowsTheDashboardOpensEarningsAndRatingAndSwitchesReceivingOrders() {
        signIn()
        main().apply {
            // The weekly earning is read from the server, so the expected text does not hard-code
            // it.
            val week = api.profileService.getEarningSummary().blockingGet().week
            // Earnings are shown as the week value followed by the lari sign, and the two counts
            // in brackets.
            assertEquals(listOf("Giorgi Beridze", getString(R.string.working), "$week₾", "4.8", "(2)", "(1)"), home())
            // Each toggle updates the label and the server's receivingOrders flag, so two toggles
            // come back to working.
            click(R.id.work_status_toggle)
            settle()
            assertEquals(getString(R.string.not_working), text(R.id.work_status))
            assertEquals(false, serverProfile().receivingOrders)
            click(R.id.work_status_toggle)
            settle()
            assertEquals(getString(R.string.working), text(R.id.work_status))
            assertEquals(true, serverProfile().receivingOrders)
            click(R.id.itemEarnings)
            assertEquals("EarningsActivity", next().screen)
            click(R.id.itemRating)
            assertEquals("ReviewsActivity", next().screen)
        }
    }

    @Test
    fun moreOpensEachOfItsScreens() {
        signIn()
        main().apply {
            select(R.id.moreFragmentDestination)
            // Each More row is paired with the simple name of the screen it must open.
            val rows = listOf(R.id.llInfo to "PersonalInfoActivity", R.id.rlBankAccount to "PaymentActivity",
                R.id.rlSkills to "SkillCategoriesActivity", R.id.rlWorkTools to "WorkToolsActivity", R.id.rlGallery to "MyPortfolioActivity",
                R.id.rlWorkArea to "WorkingAreaActivity", R.id.rlAchievements to "AchievementsActivity",
                R.id.rlInviteFriend to "InviteFriendsActivity", R.id.rlSupport to "SyneVikChatActivity",
                R.id.rlTermsAndConditions to "TermsAndConditionsActivity")
            for ((row, screen) in rows) {
                click(row)
                assertEquals(screen, next().screen)
            }
        }
    }

    @Test
    fun logoutFromMoreEndsTheSessionAndGoesThroughSplashToLogin() {
        signIn()
        // More is selected and logout tapped within one apply; next() is the intent of the screen
        // logout starts.
        val splash = main().apply { select(R.id.moreFragmentDestination); click(R.id.ivLogout) }.next()
        assertEquals("SplashActivity", splash.screen)
        assertEquals("", preferences.token)
        assertEquals("LoginActivity", splash!!.route().screen)
    }

    @Test
    fun thePushTokenThatTheDeviceGetsIsRegisteredAfterLogin() {
        // The token is issued before login, so it can only be registered once a session exists.
        PushTokenStandIn.issueToken(app, "device-token-1")
        open(LoginActivity::class.java).apply {
            type(R.id.etPhoneNumber, "995599123456")
            type(R.id.etPassword, "tasker-pass")
            click(R.id.btnLogin)
        }.next()!!.route()
        // single() requires exactly one device entry; it carries the platform, the token and the
        // app's current language.
        val device = server.held("devices")!!.asJsonArray.single() as JsonObject
        assertEquals(listOf("android", "device-token-1", preferences.language),
            listOf("platform", "token", "language").map { device[it].asString })
    }
}
