/*
 * Shows a day's intervals in one row layout, with row clicks going to the listener. The list
 * passed in is edited in place, so whoever holds it sees each update.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.interfaces.OnTimeIntervalClickListener
import com.gallerix.tasker_new.model.local.WorkingDayTimeInterval
import com.gallerix.tasker_new.view_holder.TimeIntervalViewHolder

/**
 * The working intervals of a day, one "HH:mm - HH:mm" row each. The adapter keeps its own list,
 * which updateIntervals replaces.
 */
class TimeIntervalAdapter(
    private val intervals: ArrayList<WorkingDayTimeInterval>,
    private val listener: OnTimeIntervalClickListener
) : BaseRecyclerViewAdapter<TimeIntervalViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TimeIntervalViewHolder(buildView(parent, viewType), listener)

    override fun onBindViewHolder(holder: TimeIntervalViewHolder, position: Int) {
        holder.bind(intervals[position])
    }

    override fun getItemViewType(position: Int): Int = TimeIntervalViewHolder.LAYOUT

    override fun getItemCount(): Int = intervals.size

    fun updateIntervals(intervals: List<WorkingDayTimeInterval>) {
        // Copied first because the argument may be this same list. Clearing would then empty the
        // source before addAll.
        val copy = ArrayList(intervals)
        this.intervals.clear()
        this.intervals.addAll(copy)
        notifyDataSetChanged()
    }
}
