/*
 * Binds paged OrderDto items into item_order rows. Each bind converts the item with
 * OrderRealm.fromDto and hands it to OrderViewHolder with its position; the holder also receives
 * the click listener and the optional status controller. The diff callback compares orders by id
 * alone.
 */
package com.gallerix.tasker_new.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnOrderClickListener
import com.gallerix.tasker_new.interfaces.OrderStatusController
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.dto.order.OrderDto
import com.gallerix.tasker_new.view_holder.OrderViewHolder

class OrderPagingAdapter(
    private val onOrderClickListener: OnOrderClickListener,
    private val orderStatusController: OrderStatusController? = null
) : PagingDataAdapter<OrderDto, OrderViewHolder>(DIFF_UTIL) {

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for a placeholder that has not loaded yet; the holder is then left
        // showing whatever it was last bound to.
        if (item != null) {
            holder.bind(OrderRealm.fromDto(item), position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false),
            onOrderClickListener,
            orderStatusController
        )
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<OrderDto>() {
            // Contents count as equal whenever ids match, so an order whose other fields change
            // under the same id is not rebound by the diff.
            override fun areContentsTheSame(oldItem: OrderDto, newItem: OrderDto): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areItemsTheSame(oldItem: OrderDto, newItem: OrderDto): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
