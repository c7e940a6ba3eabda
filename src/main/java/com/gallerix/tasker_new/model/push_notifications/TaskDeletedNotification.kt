package com.gallerix.tasker_new.model.push_notifications

import com.google.gson.annotations.SerializedName

/**
 * The customer deleted a task of an order; the push names the order.
 */
data class TaskDeletedNotification(
    @SerializedName("order_id")
    val orderId: Int?
)
