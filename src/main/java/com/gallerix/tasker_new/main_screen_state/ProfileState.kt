/*
 * Handles section changes while the profile screen is showing. Each exit hides the profile
 * container and toolbar and shows the target section and its toolbar. The switch and work-status
 * row become visible for home and schedule and gone for orders, and a new state goes to
 * activity.changeState. The empty onProfileScreen makes a repeated selection a no-op.
 */
package com.gallerix.tasker_new.main_screen_state

import android.view.View
import com.gallerix.tasker_new.ui.MainActivity

class ProfileState(activity: MainActivity) : MainScreenState(activity) {

    override fun onHomeScreen() {
        animateOut(profileScreen)
        animateIn(homeScreen)
        animateToolbarIn(homeToolbar)
        animateToolbarOut(profileToolbar)

        switchButton.visibility=View.VISIBLE
        workStatusContainer.visibility = View.VISIBLE


        activity.changeState(HomeState(activity))

    }

    override fun onScheduleScreen() {
        animateOut(profileScreen)
        animateIn(scheduleScreen)
        // Shown here because every exit from schedule sets the calendar to GONE.
        expandableCalendar.visibility = View.VISIBLE

        switchButton.visibility = View.VISIBLE
        workStatusContainer.visibility = View.VISIBLE



        animateToolbarIn(scheduleToolbar)
        animateToolbarOut(profileToolbar)

        activity.changeState(ScheduleState(activity))

    }

    override fun onOrdersScreen() {
        animateOut(profileScreen)
        animateIn(ordersScreen)

        animateToolbarIn(ordersToolbar)
        animateToolbarOut(profileToolbar)

        activity.changeState(OrdersState(activity))

        // The orders tabs are kept hidden on entry, as the routes into orders from home and
        // schedule also do.
        ordersTabs.visibility = View.GONE
        ordersScreen.visibility = View.VISIBLE

        switchButton.visibility = View.GONE
        workStatusContainer.visibility = View.GONE


    }

    override fun onProfileScreen() {

    }

}
