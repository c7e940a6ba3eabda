/*
 * Shows an order's receipt from the stored order first, then again after loadAndStoreOrder
 * refreshes it from the server. Each showReceipt call builds a new adapter from the current Realm
 * data.
 */
package com.gallerix.tasker_new.presenter.orders

import com.gallerix.tasker_new.adapter.receipt_task.ReceiptTaskAdapter
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.presenter.BasePresenter
import com.gallerix.tasker_new.realm_repos.findOrderById
import com.gallerix.tasker_new.realm_repos.getConfirmedAndNotRejectedTasksByOrderId
import com.gallerix.tasker_new.view.OrderReceiptView
import moxy.InjectViewState

/**
 * The receipt of an order: its confirmed tasks, additional services and total.
 */
@InjectViewState
class OrderReceiptPresenter(private val orderId: Int) : BasePresenter<OrderReceiptView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        realm.findOrderById(orderId)?.let(::showReceipt)
        loadAndStoreOrder(orderId, ::showReceipt)
    }

    private fun showReceipt(order: OrderRealm) {
        // Gets detached copies of the confirmed, non-rejected tasks. A null price becomes 0, and
        // the last flag is true only for COMPLETED orders.
        viewState.setupAdapter(
            ReceiptTaskAdapter(
                realm.copyFromRealm(realm.getConfirmedAndNotRejectedTasksByOrderId(orderId)),
                order.additionalServices.toList(),
                order.price ?: 0f,
                order.status == OrderStatus.COMPLETED
            )
        )
    }
}
