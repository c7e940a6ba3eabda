package com.gallerix.tasker_new.custom_view.expandable_calendar

/**
 * Told when one ExpandableCalendarView starts expanding to the month grid or collapsing to one
 * week (CalendarPager listens to each of its pages).
 */
interface ExpandableCalendarExpansionListener {
    fun onExpanded(view: ExpandableCalendarView)
    fun onCollapsed(view: ExpandableCalendarView)
}
