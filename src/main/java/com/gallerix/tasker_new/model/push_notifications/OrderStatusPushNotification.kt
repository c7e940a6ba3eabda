package com.gallerix.tasker_new.model.push_notifications

import com.gallerix.tasker_new.chat.model.dto.UserChatDto
import com.gallerix.tasker_new.model.dto.order.OrderDto

/**
 * Push payload naming the order (refreshed on receipt) and the customer whose avatar the
 * notification shows. Every field may be absent.
 */
data class OrderStatusPushNotification(
    val order: OrderDto?,
    val user: UserChatDto?
)
