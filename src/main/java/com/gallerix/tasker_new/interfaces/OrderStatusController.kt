package com.gallerix.tasker_new.interfaces

import com.gallerix.tasker_new.model.db.order.OrderRealm

/**
 * The steps of an order's status flow that a list row or a details screen can start.
 */
interface OrderStatusController {
    fun onViewedClick(order: OrderRealm)
    fun onTransportationClick(order: OrderRealm)
    fun onStartWorkingClick(order: OrderRealm)
    fun onFinishClick(order: OrderRealm)
    fun onWriteReviewClick(order: OrderRealm)
    fun onSeeReviewClickListener(order: OrderRealm)
}
