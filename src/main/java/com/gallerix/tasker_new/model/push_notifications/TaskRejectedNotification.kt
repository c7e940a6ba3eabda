package com.gallerix.tasker_new.model.push_notifications

import com.google.gson.annotations.SerializedName

/**
 * The customer rejected a task of an order; the push names the order.
 */
data class TaskRejectedNotification(
    @SerializedName("order_id")
    val orderId: Int?
)
