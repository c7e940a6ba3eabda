/*
 * Lists working-day repeat entries as selectable day labels. Selection lives in selectedItems, and
 * each bind recomputes the item's isSelected flag from membership there. Clicks are only forwarded
 * to the listener, because the adapter itself never changes selectedItems.
 */
package com.gallerix.tasker_new.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnRepeatClickListener
import com.gallerix.tasker_new.model.local.WorkingDayRepeat
import com.gallerix.tasker_new.view_holder.BaseViewHolder

class WorkWeekDayAdapter(
    val days: MutableList<WorkingDayRepeat>,
    private val listener: OnRepeatClickListener
) : BaseRecyclerViewAdapter<WorkWeekDayAdapter.ViewHolder>() {

    inner class ViewHolder(private val view: View) : BaseViewHolder(view) {
        fun bind(item: WorkingDayRepeat) {
            // Overwrites the flag stored on the item itself, so selectedItems, not any earlier
            // flag value, decides the highlight.
            item.isSelected = selectedItems.contains(item)
            view.findViewById<TextView>(R.id.tvWeekDay).isSelected = item.isSelected
            view.findViewById<TextView>(R.id.tvWeekDay).text = item.dayOfWeek?.fullName(view.context)
            // Selected days show white text and all others black.
            view.findViewById<TextView>(R.id.tvWeekDay).setTextColor(if (item.isSelected) Color.WHITE else Color.BLACK)

            // Setting the click handler on every bind replaces the old one, so a recycled view
            // reports its current item.
            view.setOnClickListener {
                listener.onRepeatClick(item)
            }
        }
    }

    /**
     * Public and mutable so code outside the adapter can change the selection. Rows only reflect a
     * change once they are rebound.
     */
    val selectedItems = mutableListOf<WorkingDayRepeat>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_week_day, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(days[position])
    }

    override fun getItemCount(): Int {
        return days.size
    }
}
