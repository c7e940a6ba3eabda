/*
 * Fills one schedule-order task row, using the task's description as its title.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View
import android.widget.TextView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.TaskRealm

class ScheduleOrderTaskViewHolder(itemView: View) : BaseViewHolder(itemView) {
    fun bind(task: TaskRealm) {
        itemView.findViewById<TextView>(R.id.tvTitle).text = task.description
    }

    companion object {
        const val LAYOUT = R.layout.item_schedule_order_task
    }
}
