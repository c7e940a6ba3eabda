package com.gallerix.tasker_new.interfaces

import com.gallerix.tasker_new.model.db.order.OrderRealm

interface OnOrderClickListener {
    /**
     * isActive tells an order in work from a finished one; the schedule's rows show active orders.
     */
    fun onOrderClick(order: OrderRealm, isActive: Boolean = true)
}
