/*
 * Bottom sheet that shows a receipt for an order. It reads the "tasks" list and the "order" from
 * serialized arguments. It builds one list of extra charges from the order's additional services,
 * adding night and transportation fees when the order flags them. It hands both lists to
 * ReceiptTaskAdapter and prints the total and the discount. isFull hides the summary, the discount
 * row and the divider.
 */
package com.gallerix.tasker_new.ui.bottom

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.receipt_task.ReceiptTaskAdapter
import com.gallerix.tasker_new.model.db.AdditionalServiceRealm
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.utils.formatPrice

class ReceiptDialog(
    private val isFull: Boolean = false
) : BaseBottomSheet(R.layout.dialog_receipt) {

    override fun onReady(view: View, savedInstanceState: Bundle?) {
        // distinct() drops duplicate tasks as judged by TaskRealm equality, so each one appears
        // once in the list.
        val tasks = (requireArguments().getSerializable("tasks") as List<TaskRealm>).distinct()
        val order = requireArguments().getSerializable("order") as OrderRealm

        view.findViewById<LinearLayout>(R.id.ll_summary).visibility = if(!isFull) View.VISIBLE else View.GONE
        view.findViewById<LinearLayout>(R.id.ll_discount).visibility = if(!isFull) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.divider).visibility = if(!isFull) View.VISIBLE else View.GONE

        val price = order.price ?: 0f
        val discount = order.promoDiscount ?: 0f

        view.findViewById<RecyclerView>(R.id.rvTasksReceipt).adapter =
            ReceiptTaskAdapter(tasks, ArrayList(order.additionalServices).apply {
                if (order.hasEveningCost) add(AdditionalServiceRealm().apply {
                    name = getString(R.string.label_night_fee)
                    cost = order.eveningCost
                })
                if (order.hasTransportationFee) add(AdditionalServiceRealm().apply {
                    name = getString(R.string.label_transportation_fee)
                    cost = order.transportationFee.toDouble()
                })
            }, order.price ?: 0f, order.status == OrderStatus.COMPLETED, isFull)

        // The total is the price minus the promo discount, with nulls counted as 0. For example,
        // price 50 and discount 5 show as formatPrice(45) followed by ₾.
        view.findViewById<TextView>(R.id.tvPriceSum).text = "${formatPrice(price - discount)}₾"
        view.findViewById<TextView>(R.id.tvDiscount).text = "${formatPrice(discount)}₾"
    }
}
