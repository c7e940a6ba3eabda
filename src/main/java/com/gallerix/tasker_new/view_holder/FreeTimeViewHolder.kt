/*
 * Binds a free-time slot in the schedule list. It parses the slot's server date, shows the today
 * label through the base class, and fills the start and finish times by putting the interval's
 * hours and minutes onto that date. A click on the row is forwarded to the free-time listener.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View
import android.widget.TextView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.ScheduleOrdersAdapter
import com.gallerix.tasker_new.interfaces.OnFreeTimeClickListener
import com.gallerix.tasker_new.utils.inTimeFormat
import com.gallerix.tasker_new.utils.parseServerDate
import com.gallerix.tasker_new.utils.setHoursAndMinutes

class FreeTimeViewHolder(itemView: View, private val onFreeTimeClickListener: OnFreeTimeClickListener) : BaseScheduleViewHolder(itemView) {

    fun bind(viewModel: ScheduleOrdersAdapter.ScheduleItemViewModel.FreeTimeViewModel, isNewOrder: Boolean) {
        val startDate = parseServerDate(viewModel.freeTime?.datetime ?: "")
        // If the date is missing or does not parse, no label is touched, so a recycled row keeps
        // its earlier text; a null interval gives 00:00 for both times.
        startDate?.let {
            changeVisibilityTodayLabel(it)
            val startHour = it.setHoursAndMinutes(viewModel.freeTimeInterval?.startHour ?: 0, viewModel.freeTimeInterval?.startMinute ?: 0)
            itemView.findViewById<TextView>(R.id.tvStartTime).text = startHour?.inTimeFormat(context)
            val finishHour = it.setHoursAndMinutes(viewModel.freeTimeInterval?.endHour ?: 0, viewModel.freeTimeInterval?.endMinute ?: 0)

            itemView.findViewById<TextView>(R.id.tvFinishTime).text = finishHour?.inTimeFormat(context)
        }

        itemView.setOnClickListener {
            onFreeTimeClickListener.onFreeTimeClick()
        }
    }

    companion object {
        const val LAYOUT = R.layout.item_schedule_free_time
    }
}
