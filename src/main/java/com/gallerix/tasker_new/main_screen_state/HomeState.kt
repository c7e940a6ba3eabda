/*
 * Handles section changes while the home screen is showing. Every handler except onHomeScreen
 * hides the home container and toolbar, shows the target section and its toolbar, and sets the
 * switch and work-status row for that target. It then passes a new state for the target to
 * activity.changeState. Selecting home again lands in the empty onHomeScreen and changes nothing.
 */
package com.gallerix.tasker_new.main_screen_state

import android.view.View
import com.gallerix.tasker_new.ui.MainActivity

class HomeState(activity : MainActivity) : MainScreenState(activity) {

    override fun onHomeScreen() {

    }

    override fun onScheduleScreen() {

        animateOut(homeScreen)
        animateIn(scheduleScreen)
        animateToolbarIn(scheduleToolbar)
        animateToolbarOut(homeToolbar)

        // The calendar is shown here because every exit from ScheduleState sets it to GONE.
        expandableCalendar.visibility = View.VISIBLE

        // The switch and work-status row are visible on home and schedule and gone on orders and
        // profile, so they are set again on each move.
        switchButton.visibility = View.VISIBLE
        workStatusContainer.visibility = View.VISIBLE



        activity.changeState(ScheduleState(
            activity
        ))
    }

    override fun onOrdersScreen() {

        animateOut(homeScreen)
        animateIn(ordersScreen)
        animateToolbarIn(ordersToolbar)
        animateToolbarOut(homeToolbar)
        // The lines below still run on this object; its fields hold the same activity views, so
        // the visibility changes still apply.
        activity.changeState(OrdersState(activity))

        switchButton.visibility=View.GONE
        workStatusContainer.visibility = View.GONE
        ordersTabs.visibility = View.GONE
        ordersScreen.visibility = View.VISIBLE
    }

    override fun onProfileScreen() {
        animateOut(homeScreen)
        animateIn(profileScreen)
        animateToolbarIn(profileToolbar)
        animateToolbarOut(homeToolbar)
        activity.changeState(ProfileState(activity))



        switchButton.visibility=View.GONE
        workStatusContainer.visibility = View.GONE

    }
}
