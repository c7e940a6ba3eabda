/*
 * Row for one working-day interval whose label is the interval's toString; the row and its delete
 * icon each report the same interval to separate listener methods.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnTimeIntervalClickListener
import com.gallerix.tasker_new.model.local.WorkingDayTimeInterval
import kotlinx.android.synthetic.main.item_time_interval.view.*

class TimeIntervalViewHolder(
    itemView: View,
    private val onTimeIntervalClickListener: OnTimeIntervalClickListener
) : BaseViewHolder(itemView) {
    companion object {
        const val LAYOUT = R.layout.item_time_interval
    }

    fun bind(interval: WorkingDayTimeInterval) {
        itemView.apply {
            tvInterval.text = interval.toString()
            setOnClickListener { onTimeIntervalClickListener.onTimeIntervalClicked(interval) }
            // The delete icon's own click listener consumes its taps, so pressing it does not also
            // fire the row listener.
            ivDelete.setOnClickListener { onTimeIntervalClickListener.onDeleteIntervalClicked(interval) }
        }
    }
}
