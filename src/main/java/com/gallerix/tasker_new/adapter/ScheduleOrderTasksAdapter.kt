/*
 * Shows an order's tasks in the schedule, with the list assigned from outside through tasks.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.view_holder.ScheduleOrderTaskViewHolder

class ScheduleOrderTasksAdapter :
    BaseRecyclerViewAdapter<ScheduleOrderTaskViewHolder>() {

    var tasks: List<TaskRealm>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ScheduleOrderTaskViewHolder(buildView(parent, viewType))


    /**
     * While tasks is null, 10 rows are reported and none of them is bound. After tasks is
     * assigned, a notify call is needed before the new count shows.
     */
    override fun getItemCount(): Int = tasks?.size ?: 10

    override fun onBindViewHolder(holder: ScheduleOrderTaskViewHolder, position: Int) {
        tasks?.get(position)?.let { holder.bind(it) }
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_schedule_order_task
}
