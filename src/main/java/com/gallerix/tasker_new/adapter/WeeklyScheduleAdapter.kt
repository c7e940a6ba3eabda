/*
 * Shows a weekly schedule grid with one row per time string in times and five day columns whose
 * slots come from the matching day lists in WeeklyOrders. For each row, onBindViewHolder takes the
 * slot at the same index from every day list, shows the time label only on full and half hours,
 * and hands each slot to the view holder. The view holder receives the click listener when it is
 * created. Every day list must therefore hold at least times.size entries.
 */
package com.gallerix.tasker_new.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.presenter.WeeklySchedulePresenter
import com.gallerix.tasker_new.view_holder.WeeklyScheduleViewHolder

class WeeklyScheduleAdapter(
    private val times: MutableList<String>,
    private val orders: WeeklyOrders,
    private val listener: OnDateClickListener
) : BaseRecyclerViewAdapter<WeeklyScheduleViewHolder>() {

    /**
     * Each day list starts with one default interval per entry of
     * WeeklySchedulePresenter.dayTimes. onBindViewHolder indexes these lists by row position, so a
     * list shorter than times throws IndexOutOfBoundsException.
     */
    data class WeeklyOrders(
        var day1: MutableList<WeekWorkInterval> = WeeklySchedulePresenter.dayTimes.map { WeekWorkInterval() }.toMutableList(),
        var day2: MutableList<WeekWorkInterval> = WeeklySchedulePresenter.dayTimes.map { WeekWorkInterval() }.toMutableList(),
        var day3: MutableList<WeekWorkInterval> = WeeklySchedulePresenter.dayTimes.map { WeekWorkInterval() }.toMutableList(),
        var day4: MutableList<WeekWorkInterval> = WeeklySchedulePresenter.dayTimes.map { WeekWorkInterval() }.toMutableList(),
        var day5: MutableList<WeekWorkInterval> = WeeklySchedulePresenter.dayTimes.map { WeekWorkInterval() }.toMutableList(),
    ) {
        // Each day gets a new list of default intervals, not an emptied one, so every list keeps
        // one entry per dayTimes element. Anyone still holding an old list keeps its old contents.
        fun clear() {
            day1 = WeeklySchedulePresenter.dayTimes.map { WeekWorkInterval() }.toMutableList()
            day2 = WeeklySchedulePresenter.dayTimes.map { WeekWorkInterval() }.toMutableList()
            day3 = WeeklySchedulePresenter.dayTimes.map { WeekWorkInterval() }.toMutableList()
            day4 = WeeklySchedulePresenter.dayTimes.map { WeekWorkInterval() }.toMutableList()
            day5 = WeeklySchedulePresenter.dayTimes.map { WeekWorkInterval() }.toMutableList()
        }
    }

    /**
     * With no arguments, an interval has empty start and end times and every flag false, which is
     * what clear and the WeeklyOrders defaults fill each slot with.
     */
    data class WeekWorkInterval(
        val startTime: String = "",
        val endTime: String = "",
        val isBusy: Boolean = false,
        val isStart: Boolean = false,
        val isEnd: Boolean = false,
        val isOrder: Boolean = false
    )

    interface OnDateClickListener {
        fun onWeekDaySelected(weekDayPosition: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeeklyScheduleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_weekly_schedule, parent, false)

        return WeeklyScheduleViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: WeeklyScheduleViewHolder, position: Int) {
        val time = times[position]
        val day1 = orders.day1[position]
        val day2 = orders.day2[position]
        val day3 = orders.day3[position]
        val day4 = orders.day4[position]
        val day5 = orders.day5[position]

        // Only full and half hours show a time label
        if (time.split(":")[1] == "00" || time.split(":")[1] == "30") {
            // For example, "09:30" splits to "30" and gets a label, while "09:15" gives "15" and
            // is hidden; a time without a colon would throw on index 1.
            holder.itemView.findViewById<TextView>(R.id.tvTime).text = time
            holder.itemView.findViewById<TextView>(R.id.tvTime).visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the label's space so columns stay aligned, and it must be set on
            // every bind because recycled holders may still show an earlier label.
            holder.itemView.findViewById<TextView>(R.id.tvTime).visibility = View.INVISIBLE
        }

        // Each column gets the same time plus its own day's slot for this row.
        holder.bind1(time, day1)
        holder.bind2(time, day2)
        holder.bind3(time, day3)
        holder.bind4(time, day4)
        holder.bind5(time, day5)
    }

    /**
     * The row count comes only from times; the day lists are not checked against it.
     */
    override fun getItemCount(): Int {
        return times.size
    }
}
