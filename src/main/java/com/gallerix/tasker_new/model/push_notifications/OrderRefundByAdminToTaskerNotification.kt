/*
 * Notification payload with a nullable order id, read from order_id, and a nullable amount.
 */
package com.gallerix.tasker_new.model.push_notifications

import com.google.gson.annotations.SerializedName

data class OrderRefundByAdminToTaskerNotification(
    @SerializedName("order_id")
    val orderId: Int?,
    val amount: Float?
)
