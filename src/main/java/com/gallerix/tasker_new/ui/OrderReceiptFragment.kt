/*
 * Shows the receipt tasks of one order in a vertical list. Moxy creates the presenter through
 * providePresenter, passing the order id read from the fragment arguments. The presenter later
 * hands a ready ReceiptTaskAdapter to setupAdapter. setupView builds nothing, so the list stays
 * empty until the presenter calls setupAdapter.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.receipt_task.ReceiptTaskAdapter
import com.gallerix.tasker_new.presenter.orders.OrderReceiptPresenter
import com.gallerix.tasker_new.view.OrderReceiptView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/*
OrderReceiptFragment: отображает список задач чека одного заказа (id заказа передаётся в аргументах).
*/


class OrderReceiptFragment : BaseFragmentView(),
    OrderReceiptView {

    @InjectPresenter
    override lateinit var presenter: OrderReceiptPresenter

    @ProvidePresenter
    fun providePresenter() = OrderReceiptPresenter(
        orderId = arguments?.getInt("order_id") ?: -1
    )

    override fun getLayoutResID(): Int = R.layout.fragment_order_receipt

    override fun setupView(savedInstanceState: Bundle?) {
    }

    override fun setupAdapter(adapter: ReceiptTaskAdapter) {
        // requireView throws IllegalStateException if the fragment's view does not exist yet or
        // has been destroyed.
        requireView().findViewById<RecyclerView>(R.id.rvReceiptTask).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
    }
}
