/*
 * Renders a list of orders as one row type. Each holder gets the order click listener and the
 * status controller, which stays null unless the caller passes one.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnOrderClickListener
import com.gallerix.tasker_new.interfaces.OrderStatusController
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.view_holder.OrderViewHolder

class OrdersAdapter(
    private val orders: List<OrderRealm>,
    private val onOrderClickListener: OnOrderClickListener,
    private val orderStatusController: OrderStatusController? = null
) : BaseRecyclerViewAdapter<OrderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderViewHolder(
            buildView(
                parent,
                viewType
            ), onOrderClickListener, orderStatusController
        )


    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // The holder gets the row position along with the order. The list is indexed directly, so
        // it must still hold as many items as getItemCount last reported.
        holder.bind(orders[position], position)
    }

    override fun getItemCount(): Int = orders.size

    override fun getItemViewType(position: Int): Int = R.layout.item_order
}
