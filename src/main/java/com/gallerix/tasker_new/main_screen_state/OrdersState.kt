/*
 * Handles section changes while the orders screen is showing. Each exit hides the orders container
 * and the orders tabs, then shows the target section and toolbar. It makes the switch and
 * work-status row visible for home and schedule and gone for profile, then passes the new state to
 * activity.changeState. Selecting orders again does nothing.
 */
package com.gallerix.tasker_new.main_screen_state

import android.view.View
import com.gallerix.tasker_new.ui.MainActivity

class OrdersState(activity: MainActivity) : MainScreenState(activity) {
    override fun onHomeScreen() {
        ordersScreen.visibility = View.INVISIBLE
        switchButton.visibility = View.VISIBLE
        workStatusContainer.visibility = View.VISIBLE

        animateOut(ordersScreen)
        animateIn(homeScreen)
        animateToolbarIn(homeToolbar)
        animateToolbarOut(ordersToolbar)
        activity.changeState(HomeState(activity))
        // This runs after changeState, but the fields still point at the shared activity views, so
        // the tabs are hidden anyway.
        ordersTabs.visibility = View.GONE
    }

    override fun onScheduleScreen() {
        ordersScreen.visibility = View.INVISIBLE
        switchButton.visibility = View.VISIBLE
        workStatusContainer.visibility = View.VISIBLE

        animateOut(ordersScreen)
        animateIn(scheduleScreen)
        animateToolbarIn(scheduleToolbar)
        animateToolbarOut(ordersToolbar)
        ordersTabs.visibility = View.GONE
        // The schedule screen needs the calendar, and every exit from ScheduleState sets it to
        // GONE.
        expandableCalendar.visibility = View.VISIBLE

        activity.changeState(ScheduleState(activity))
    }

    /**
     * Already on orders, so a repeated selection leaves every view as it is.
     */
    override fun onOrdersScreen() {
    }

    override fun onProfileScreen() {
        switchButton.visibility = View.GONE
        workStatusContainer.visibility = View.GONE
        ordersScreen.visibility = View.INVISIBLE
        animateOut(ordersScreen)
        animateIn(profileScreen)
        animateToolbarIn(profileToolbar)
        animateToolbarOut(ordersToolbar)
        activity.changeState(ProfileState(activity))
        ordersTabs.visibility = View.GONE
    }
}
