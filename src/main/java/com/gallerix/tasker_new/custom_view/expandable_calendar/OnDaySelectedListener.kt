package com.gallerix.tasker_new.custom_view.expandable_calendar

import java.util.Calendar

/**
 * Told the day picked in the calendar: ExpandableCalendarView tells its CalendarPager, the pager
 * tells CalendarPagerAdapter, and the adapter tells the screen (ScheduleFragment).
 */
interface OnDaySelectedListener {
    fun onDaySelected(calendar: Calendar)
}
