/*
 * Binds an order summary row showing number, address, raw price, start time and a new-order
 * indicator, and sends taps back through the listener given at construction.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.ScheduleOrdersAdapter
import com.gallerix.tasker_new.interfaces.OnOrderClickListener
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.utils.inTimeFormat
import java.util.Date

class ScheduleOrderViewHolder(
    itemView: View,
    private val onOrderClickListener: OnOrderClickListener
) : BaseScheduleViewHolder(itemView) {
    fun bind(viewModel: ScheduleOrdersAdapter.ScheduleItemViewModel.OrderViewModel, isNewOrder: Boolean) {
        itemView.apply {
            // With a null order nothing here runs, so the row keeps whatever an earlier bind
            // wrote.
            viewModel.order?.let { order ->
                findViewById<ImageView>(R.id.ivNewOrderIndicator).isVisible = isNewOrder

                // datetime holds seconds and is multiplied by 1000 for Date; the !! throws if it
                // is null.
                val startTime = Date(order.datetime!! * 1000).inTimeFormat(itemView.context)

                findViewById<TextView>(R.id.order_number).text =
                    context.getString(R.string.pattern_order_number, order.id)
                findViewById<TextView>(R.id.order_address).text = order.address?.address
                findViewById<TextView>(R.id.price).text = "${order.price}₾"
                findViewById<TextView>(R.id.time).text = startTime
                // The click handler captures the order bound this time, so each bind replaces the
                // previous target.
                setOnClickListener { onOrderClickListener.onOrderClick(order) }
            }
        }
    }

    private fun startDate(order: OrderRealm): Date {
        return Date(
            1000 * if (order.status.isActive) order.datetime ?: 0L else order.taskerBeginAt ?: 0L
        )
    }

    private fun finishDate(order: OrderRealm): Date {
        return if(order.status.isActive) {
            Date(order.datetime?.let { (it + (order.orientedWorkingTime ?: 0)) * 1000 } ?: 0L)
        } else {
            Date(1000 * (order.completedAt ?: 0L))
        }
    }

    companion object {
        const val LAYOUT = R.layout.item_order_small
    }
}
