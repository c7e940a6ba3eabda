/*
 * Shows a receipt's tasks as a list, followed by one row per additional service, which is wrapped
 * in a TaskRealm so both kinds share one view holder. Rows are built once in the constructor, and
 * isFull picks the layout for every row and whether the holder gets the detailed or the simple
 * bind.
 */
package com.gallerix.tasker_new.adapter.receipt_task

import android.view.ViewGroup

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.BaseRecyclerViewAdapter
import com.gallerix.tasker_new.model.db.AdditionalServiceRealm
import com.gallerix.tasker_new.model.db.ServiceRealm
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.view_holder.ReceiptTaskViewHolder

import kotlin.random.Random

class ReceiptTaskAdapter(
    private val tasks: List<TaskRealm>,
    private val additionalServices: List<AdditionalServiceRealm>,
    private val totalCost: Float,
    private val isOrderCompleted: Boolean,
    private val isFull: Boolean = false
) :
    BaseRecyclerViewAdapter<ReceiptTaskViewHolder>() {

    /**
     * Filled only from init: tasks first in their given order, then the additional services in
     * theirs; the count and binding read only this list.
     */
    private val items = mutableListOf<TaskRealm>()

    init {
        prepareItems()
    }

    private fun prepareItems() {
        items.addAll(tasks)
        // Additional services are shown as extra task rows with a random id
        additionalServices.forEach {
            // The wrapping ServiceRealm carries only the service name, and the cost is converted
            // to Float.
            val task = TaskRealm(
                Random.nextInt(), ServiceRealm(name = it.name),
                it.cost.toFloat()
            )

            items.add(task)
        }
    }

    /**
     * Every position gets the same view type, and the layout id doubles as the view type passed to
     * buildView.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isFull) R.layout.item_receipt_full_details
        else R.layout.item_order_task_simple
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptTaskViewHolder {
        return ReceiptTaskViewHolder(buildView(parent, viewType))
    }

    override fun onBindViewHolder(holder: ReceiptTaskViewHolder, position: Int) {
        if (isFull) {
            // The second argument is true only for the final row; with 2 tasks and 1 service it is
            // true at position 2 only.
            holder.bindFull(items[position], position == items.lastIndex)
        } else {
            holder.bindSimple(items[position])
        }
    }

    override fun getItemCount() = items.size


}
