/*
 * Links a CalendarPager to optional outside listeners. It holds the selected date and passes on
 * day selection. When a page expands or collapses, it switches the whole pager and then tells the
 * expansion listener.
 */
package com.gallerix.tasker_new.custom_view.expandable_calendar

import java.util.Calendar

class CalendarPagerAdapter(private val onDaySelectedListener: OnDaySelectedListener? = null,
                           private val calendarExpansionListener: CalendarExpansionListener? = null) {
    /**
     * Set by CalendarPager's adapter setter; any call that uses it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var calendarPager: CalendarPager

    var selectedDate: Calendar = Calendar.getInstance()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun onPageExpanded(position: Int) {
        calendarPager.expand()
        calendarExpansionListener?.onExpanded()
    }

    fun onPageCollapsed(position: Int) {
        calendarPager.collapse()
        calendarExpansionListener?.onCollapsed()
    }

    fun notifyDataSetChanged() {
        calendarPager.notifyDataSetChanged()
    }

    fun onDaySelected(calendar: Calendar) {
        onDaySelectedListener?.onDaySelected(calendar)
    }
}
