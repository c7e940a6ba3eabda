/*
 * Shows an in-memory list of orders in one of two layouts chosen at construction:
 * item_my_orders_square rows get the detailed bindBig, and any other layout gets the compact bind.
 * Callers fill the list through addAll and clear, and each call redraws the whole list. Every row
 * passes its order to the listener when clicked.
 */
package com.gallerix.tasker_new.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnOrderClickListener
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.utils.inTimeFormat
import com.gallerix.tasker_new.utils.intoTextDateFormat
import com.gallerix.tasker_new.view_holder.BaseViewHolder
import java.util.Date

class OrderMainAdapter(
    private val listener: OnOrderClickListener, private val viewId: Int = R.layout.item_order_small, private val
    isNewOrder: Boolean = false
) : BaseRecyclerViewAdapter<OrderMainAdapter.ViewHolder>() {

    /**
     * Only addAll and clear change this list; addAll appends without deduplicating, so adding the
     * same orders twice shows them twice.
     */
    private val orders = ArrayList<OrderRealm>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(buildView(parent, viewType))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val get = orders[position]
        if (viewId == R.layout.item_my_orders_square) holder.bindBig(get)
        else holder.bind(get)
    }

    override fun getItemCount(): Int = orders.size

    /**
     * Every row uses viewId as its view type, so buildView receives the layout passed to the
     * constructor.
     */
    override fun getItemViewType(position: Int) = viewId

    inner class ViewHolder(private val view: View) : BaseViewHolder(view) {
        fun bind(i: OrderRealm) {
            // Only PAID orders show the new-order indicator.
            view.findViewById<ImageView>(R.id.ivNewOrderIndicator).visibility =
                if (i.status == OrderStatus.PAID) View.VISIBLE else View.GONE
            // datetime is in seconds, hence the multiplication by 1000 for Date's milliseconds; a
            // null datetime throws through !!.
            val inTimeFormat = Date(i.datetime!!.times(1000L)).inTimeFormat(context)
            view.findViewById<TextView>(R.id.order_number).text =
                view.context.getString(R.string.pattern_order_number, i.id)
            view.findViewById<TextView>(R.id.order_address).text = i.address?.address
            view.findViewById<TextView>(R.id.price).text = "${i.price}₾"
            view.findViewById<TextView>(R.id.time).text = inTimeFormat
            // The completed mark is shown for completed, on-warranty and cancelled orders alike.
            view.findViewById<ImageView>(R.id.isCompleted).visibility =
                if (i.status == OrderStatus.COMPLETED || i.status == OrderStatus.ON_WARRANTY || i.status == OrderStatus.CANCELLED) View.VISIBLE
                else View.GONE

            view.setOnClickListener { listener.onOrderClick(i) }
        }

        fun bindBig(i: OrderRealm) {
            val inTimeFormat = Date(i.datetime!!.times(1000L)).inTimeFormat(context)
            view.findViewById<TextView>(R.id.order_id).text = "#${i.id}"
            view.findViewById<TextView>(R.id.date).text = Date(i.datetime!!.times(1000L)).intoTextDateFormat(context)
            view.findViewById<TextView>(R.id.time).text = inTimeFormat
            view.findViewById<TextView>(R.id.service_name).text = "${i.services.map { it.name + ", " }}".replace("[", "")
                .replace("]", "")
            // Working time is given in seconds
            val duration = (if (i.status.isCompleted) i.factWorkingTime else i.orientedWorkingTime) ?: 1
            // Example: 5400 s gives hours 1 and minutes 30, so the hours-and-minutes label; 7200 s
            // gives 2 and 0, so the hours-only label; the fallback of 1 s gives 0 and 0, so the
            // minutes label with 0.
            val hours = duration / 3600
            val minutes = (duration % 3600) / 60
            // The hours == 0 check comes first, so any duration under an hour takes the minutes
            // label, even when minutes is 0.
            val string = when {
                hours == 0 -> context.getString(R.string.label_minutes_formattable, minutes)
                minutes == 0 -> context.getString(R.string.label_hours_formattable, hours)
                else -> context.getString(R.string.label_hours_minutes_formattable, hours, minutes)
            }
            itemView.findViewById<TextView>(R.id.tvDuration).text = string
            view.findViewById<ImageView>(R.id.ivNewOrder).visibility =
                if (i.status == OrderStatus.PAID) View.VISIBLE else View.GONE
            view.findViewById<ImageView>(R.id.ivIsCompleted).visibility =
                if (i.status == OrderStatus.COMPLETED || i.status == OrderStatus.ON_WARRANTY || i.status == OrderStatus.CANCELLED) View.VISIBLE
                else View.GONE

            view.setOnClickListener { listener.onOrderClick(i) }
        }
    }

    /**
     * Both this and clear notify a full data-set change, so every visible row is rebound.
     */
    fun addAll(items: List<OrderRealm>) {
        this.orders.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        this.orders.clear()
        notifyDataSetChanged()
    }
}
