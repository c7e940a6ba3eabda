package com.gallerix.tasker_new.custom_view.expandable_calendar

/**
 * Told by CalendarPagerAdapter when the calendar as a whole expands or collapses (MainActivity
 * listens).
 */
interface CalendarExpansionListener {
    fun onExpanded()
    fun onCollapsed()
}
