package com.gallerix.tasker_new.model.push_notifications

import com.gallerix.tasker_new.chat.model.dto.UserChatDto
import com.google.gson.annotations.SerializedName

/**
 * Push payload of a cancelled order: its id and the user whose avatar the notification shows.
 */
data class OrderCancelledByAdminToTaskerNotification(
    @SerializedName("order_id")
    val orderId: Int?,
    val user: UserChatDto?
)
