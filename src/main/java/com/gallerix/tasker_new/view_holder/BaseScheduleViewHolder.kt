package com.gallerix.tasker_new.view_holder

import android.view.View
import android.widget.TextView
import com.gallerix.tasker_new.R
import java.util.Calendar
import java.util.Date

/**
 * Base class for schedule rows that may show the "today" label.
 */
open class BaseScheduleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * The label shows only on the first adapter position, and only when the date is today.
     */
    protected fun changeVisibilityTodayLabel(startDate: Date) {
        val dateCalendar = Calendar.getInstance()
        dateCalendar.setTime(startDate)
        val today = Calendar.getInstance()

        itemView.findViewById<TextView>(R.id.tvLabelDay).visibility = if (dateCalendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) && dateCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && adapterPosition == 0) View.VISIBLE else View.GONE
    }
}
