package com.gallerix.tasker_new.model.push_notifications

import com.google.gson.annotations.SerializedName

/**
 * The customer approved a task of an order; the push names the order.
 */
data class TaskApprovedNotification(
    @SerializedName("order_id")
    val orderId: Int?
)
