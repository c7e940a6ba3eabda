/*
 * Runs the older main screen: a bottom navigation bar with badge counts, a switch and label for
 * receiving orders, and a calendar pager tied to the schedule fragment. The Moxy-injected
 * MainPresenter drives it through the MainView callbacks, and switch clicks are forwarded back to
 * it. Screen changes go to a MainScreenState object that starts as HomeState and can be swapped
 * through changeState. openNewMainActivity moves to MainActivityNew and closes this one.
 */
package com.gallerix.tasker_new.ui

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.custom_view.expandable_calendar.CalendarExpansionListener
import com.gallerix.tasker_new.custom_view.expandable_calendar.CalendarPagerAdapter
import com.gallerix.tasker_new.custom_view.expandable_calendar.OnDaySelectedListener
import com.gallerix.tasker_new.main_screen_state.HomeState
import com.gallerix.tasker_new.main_screen_state.MainScreenState
import com.gallerix.tasker_new.presenter.MainPresenter
import com.gallerix.tasker_new.utils.OrdersCoordinator
import com.gallerix.tasker_new.utils.setSwitchColor
import com.gallerix.tasker_new.view.MainView

import kotlinx.android.synthetic.main.activity_main.*

import moxy.presenter.InjectPresenter

import org.jetbrains.anko.alert

class MainActivity : BaseActivityView(R.layout.activity_main), MainView, CalendarExpansionListener {
    lateinit var ordersCoordinator: OrdersCoordinator
    @InjectPresenter
    override lateinit var presenter: MainPresenter
    /**
     * lateinit: initialView must assign it before any open*Screen call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: MainScreenState
    override fun setupView(savedInstanceState: Bundle?) {

        // The update check runs once here, whereas MainActivityNew repeats it on every onResume.
        checkGoogleUpdate()

        hideBackButton()

        // Swallow drag gestures so the switch only reacts to clicks
        btnStartStopReceivingOrdersSwitch.setOnTouchListener { v, event ->
            event.actionMasked == MotionEvent.ACTION_MOVE
        }
        // Only forwards the tap; the switch color and status label are set separately by
        // setupReceivingOrdersBtnSwitch.
        btnStartStopReceivingOrdersSwitch.setOnClickListener { presenter.onStartStopReceivingOrdersClick() }

        setupNavigationView()


    }

    override fun initialView() {
        setupToolbars()
        state = HomeState(this)
        // The as-cast throws if no fragment has id scheduleFragment or it does not implement
        // OnDaySelectedListener; the activity itself is the second argument.
        calendarPager.adapter = CalendarPagerAdapter(
            supportFragmentManager.findFragmentById(R.id.scheduleFragment) as OnDaySelectedListener,
            this)
    }

    override fun showDeviceProtectedAlert(component: ComponentName) {
        val intent = Intent().setComponent(component)
        // MATCH_DEFAULT_ONLY lists activities able to answer the explicit intent; if the list is
        // empty, no alert is shown.
        val resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (resolveInfoList.size > 0) {
            alert(
                getString(R.string.msg_set_app_protected),
                getString(R.string.msg_title_set_app_protected)) {
                positiveButton(getString(R.string.btn_go_protected)) {
                    startActivity(intent)
                }
            }.show()
        }
    }

    override fun setupNotViewedOrdersBadge(count: Long) {
        // Badge at tab position 2: a count of 5 shows "5", while 0 or a negative count passes an
        // empty title.
        if (count > 0)
            navigationView.setNotification(count.toString(), 2)
        else navigationView.setNotification("",2)
    }

    override fun setupUnreadMessageBadgeFromSupport(count: Int) {
        // Same rule as the orders badge, for tab position 3 and an Int count.
        navigationView.setNotification(if (count > 0) count.toString() else "", 3)
    }

    override fun openHomeScreen() {
        // The state is updated first, then the homeFragment fragment is cast to HomeFragment and
        // told it opened; the cast throws if it is missing or of another type.
        state.onHomeScreen()
        (supportFragmentManager.findFragmentById(R.id.homeFragment) as HomeFragment).onScreenOpened()
    }

    override fun openScheduleScreen() {
        state.onScheduleScreen()
    }

    override fun openOrdersScreen() {
        state.onOrdersScreen()
    }

    override fun openProfileScreen() {
        state.onProfileScreen()
    }

    fun changeState(state: MainScreenState) {
        // Later open*Screen calls delegate to whichever state was set last.
        this.state = state
    }

    private fun onNavigationItemSelected(menuItem: MenuItem): Boolean {

        return true
    }

    private fun setupToolbar(toolbar: Toolbar, menuResId: Int?, fragment: BaseMainNavigationFragment) {
        if (menuResId != null) {
            toolbar.inflateMenu(menuResId)
        }
        toolbar.setOnMenuItemClickListener(fragment)
        fragment.toolbar = toolbar
    }

    private fun setupToolbars() {

    }

    private fun setupNavigationView() {
        // Tabs are built from menu_activity_main in menu order, so the badge positions 2 and 3
        // follow that order.
        val adapter = AHBottomNavigationAdapter(this, R.menu.menu_activity_main)
        adapter.setupWithBottomNavigation(navigationView)
        with(navigationView) {
            setBehaviorTranslationEnabled(false)
            accentColor = ContextCompat.getColor(this@MainActivity, R.color.bottom_nav_color)
            setNotificationBackground(getDrawable(R.drawable.bg_notification_badge))
            val risk = resources.getDimensionPixelSize(R.dimen.bottom_navigation_notification_left_margin)
            setNotificationMarginLeft(risk, risk)
            // wasSelected is ignored, so reselecting the current tab forwards its item again.
            setOnTabSelectedListener { position, wasSelected ->
                onNavigationItemSelected(adapter.getMenuItem(position))
            }
        }
    }

    override fun setupReceivingOrdersBtnSwitch(receivingOrders: Boolean) {
        // The switch color, the status text and its color all follow the same flag.
        btnStartStopReceivingOrdersSwitch.setSwitchColor(receivingOrders)
        if (receivingOrders) {
            workStatus.text = getString(R.string.working)
            workStatus.setTextColor(Color.rgb(0,150,136))
        } else {
            workStatus.text = getString(R.string.not_working)
            workStatus.setTextColor(Color.rgb(255,3,24))
        }
    }

    override fun onCollapsed() {

    }

    override fun onExpanded() {
    }

    override fun openNewMainActivity() {
        startActivity(Intent(this, MainActivityNew::class.java))
        // finish removes this activity, so Back does not return to it.
        finish()
    }

}
