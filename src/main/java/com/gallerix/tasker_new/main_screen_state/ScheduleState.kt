/*
 * Handles section changes while the schedule screen is showing. Each exit hides the schedule
 * container, its toolbar and the expandable calendar, then shows the target section and toolbar.
 * It keeps the switch and work-status row only for home and passes the new state to
 * activity.changeState. Selecting schedule again does nothing.
 */
package com.gallerix.tasker_new.main_screen_state

import android.view.View
import com.gallerix.tasker_new.ui.MainActivity

class ScheduleState(activity: MainActivity) : MainScreenState(activity) {

    override fun onHomeScreen() {
        animateOut(scheduleScreen)
        animateIn(homeScreen)

        // Only the schedule screen uses the calendar, so each exit from it sets the calendar to
        // GONE, and every route into schedule makes it visible again.
        expandableCalendar.visibility = View.GONE

        animateToolbarIn(homeToolbar)
        animateToolbarOut(scheduleToolbar)

        switchButton.visibility=View.VISIBLE
        workStatusContainer.visibility = View.VISIBLE


        activity.changeState(HomeState(activity))
    }

    /**
     * Already on schedule, so a repeated selection changes nothing.
     */
    override fun onScheduleScreen() {

    }

    override fun onOrdersScreen() {
        animateOut(scheduleScreen)
        animateIn(ordersScreen)

        expandableCalendar.visibility = View.GONE

        animateToolbarIn(ordersToolbar)
        animateToolbarOut(scheduleToolbar)

        // On the move to orders the tabs, switch and work-status row are all taken out of layout.
        ordersTabs.visibility = View.GONE
        switchButton.visibility = View.GONE
        workStatusContainer.visibility = View.GONE

        activity.changeState(OrdersState(activity))

        ordersScreen.visibility = View.VISIBLE

    }

    override fun onProfileScreen() {

        animateOut(scheduleScreen)
        animateIn(profileScreen)

        expandableCalendar.visibility = View.GONE

        switchButton.visibility = View.GONE
        workStatusContainer.visibility = View.GONE

        animateToolbarIn(profileToolbar)
        animateToolbarOut(scheduleToolbar)

        activity.changeState(ProfileState(activity))

    }


}
