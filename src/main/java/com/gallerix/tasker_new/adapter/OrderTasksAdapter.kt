/*
 * Shows a live Realm query of tasks as one row type. Each holder is built with the click listener
 * and the add-task flag, and each bound row is told whether it is the last one. The count reads
 * the query size on every call.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnOrderTaskClickListener
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.view_holder.OrderTaskViewHolder
import io.realm.RealmResults

class OrderTasksAdapter(
    private val tasks: RealmResults<TaskRealm>,
    private val onOrderTaskClickListener: OnOrderTaskClickListener,
    private val isFromAddTask: Boolean = false
) : BaseRealmRecyclerViewAdapter<TaskRealm, OrderTaskViewHolder>(tasks) {

    override fun getItemCount(): Int = tasks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderTaskViewHolder(
            buildView(
                parent,
                viewType
            ), onOrderTaskClickListener, isFromAddTask)


    override fun onBindViewHolder(holder: OrderTaskViewHolder, position: Int) {
        // With 3 tasks, only position 2 binds with true.
        getItem(position)?.let { holder.bind(it, position == tasks.size - 1) }
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_order_task
}
