/*
 * Base of a state pattern for the main screen, in which each subclass stands for the visible
 * section and answers requests to move to home, schedule, orders or profile. The constructor looks
 * up every container, toolbar and control from the activity, and each new state object does those
 * lookups again. Subclasses hide the current section with animateOut and show the target with
 * animateIn. They swap toolbars the same way, then hand a new state to activity.changeState.
 */
package com.gallerix.tasker_new.main_screen_state

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.custom_view.expandable_calendar.CalendarPager
import com.gallerix.tasker_new.ui.MainActivity

abstract class MainScreenState (val activity: MainActivity){

    /**
     * Every field is looked up once, in the constructor, so the activity's layout must already
     * hold these ids when a state is created.
     */
    val root = activity.findViewById<ViewGroup>(R.id.root)
    val homeScreen = activity.findViewById<ViewGroup>(R.id.homeContainer)
    val scheduleScreen = activity.findViewById<ViewGroup>(R.id.scheduleContainer)
    val ordersScreen = activity.findViewById<ViewGroup>(R.id.ordersContainer)
    val profileScreen = activity.findViewById<ViewGroup>(R.id.profileContainer)
    val expandableCalendar = activity.findViewById<CalendarPager>(R.id.expandableCalendar)
    val ordersTabs = activity.findViewById<TabLayout>(R.id.tabsOrders)
    val switchButton = activity.findViewById<Switch>(R.id.switchButton)
    val workStatusContainer = activity.findViewById<LinearLayout>(R.id.workStatusContainer)

    // toolbars
    val homeToolbar = activity.findViewById<Toolbar>(R.id.toolbarHome)
    val scheduleToolbar = activity.findViewById<Toolbar>(R.id.toolbarSchedule)
    val ordersToolbar = activity.findViewById<Toolbar>(R.id.toolbarOrders)
    val profileToolbar = activity.findViewById<Toolbar>(R.id.toolbarProfile)

    protected fun animateIn(view: View) {
        view.visibility=View.VISIBLE
        // The view starts transparent at 95% scale and grows to full size and opacity over 100 ms;
        // a 400 px wide view is first drawn 380 px wide.
        view.alpha = 0f
        view.scaleX = ANIMATION_SCALE_FACTOR
        view.scaleY = ANIMATION_SCALE_FACTOR
        view.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(ANIMATION_DURATION)
            .start()
    }

    protected fun animateOut(view: View) {
        // No animation runs here. INVISIBLE stops the view drawing but keeps its space in the
        // layout.
        view.visibility=View.INVISIBLE
    }

    protected fun animateToolbarIn(toolbar: Toolbar) {
        toolbar.visibility = View.VISIBLE
    }

    protected fun animateToolbarOut(toolbar: Toolbar) {
        // GONE, unlike the INVISIBLE used for screens, takes the toolbar out of layout so it uses
        // no space.
        toolbar.visibility = View.GONE
    }

    abstract fun onHomeScreen()
    abstract fun onScheduleScreen()
    abstract fun onOrdersScreen()
    abstract fun onProfileScreen()

    companion object {
        const val ANIMATION_DURATION = 100L
        const val ANIMATION_SCALE_FACTOR = 0.95f
    }
}
