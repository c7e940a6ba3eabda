/*
 * Lists the tasks added to an order, showing each service's icon, name and quantity, with the
 * price hidden. A visible delete button hands the task back through onDelete. Lists submitted to
 * ListAdapter are compared with DIFF_UTIL, which decides which rows are moved, changed or rebound.
 */
package com.gallerix.tasker_new.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.local.TaskInfo
import com.gallerix.tasker_new.utils.setImage
import com.gallerix.tasker_new.view_holder.BaseViewHolder
import kotlinx.android.synthetic.main.item_order_task.view.*

class AddedServicesAdapter(
    private val onDelete: (TaskInfo) -> Unit
) : ListAdapter<TaskInfo, AddedServicesAdapter.VH>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<TaskInfo>() {
            // Identity uses whole-object equality, while content equality checks only the service,
            // so two equal tasks count as unchanged.
            override fun areItemsTheSame(oldItem: TaskInfo, newItem: TaskInfo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TaskInfo, newItem: TaskInfo): Boolean {
                return oldItem.service == newItem.service
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_task, parent, false)

        return VH(itemView)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    // VH is an inner class so its click handler can reach the adapter's onDelete callback.
    inner class VH(private val view: View) : BaseViewHolder(view) {

        fun bind(item: TaskInfo) {
            view.ivTaskIcon.setImage(item.service?.imageUrl)
            view.tvTaskTitle.run {
                text = item.service?.name
            }
            view.tvTaskQuantity.run {
                // The quantity is placed into the format_quantity string resource.
                text = this@VH.context.getString(R.string.format_quantity, item.quantity)
            }
            // This list never shows prices, and the delete button is always shown.
            view.tvTaskPrice.visibility = View.GONE
            view.btnDeleteTask.run {
                visibility = View.VISIBLE
                // The listener captures the item bound at that moment, and rebinding the holder
                // replaces it.
                setOnClickListener { onDelete(item) }
            }
        }
    }
}
