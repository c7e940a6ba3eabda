/*
 * Push payload for a new chat message, carrying chat and message objects and an order id read from
 * order_id, each nullable.
 */
package com.gallerix.tasker_new.model.push_notifications

import com.google.gson.annotations.SerializedName
import com.gallerix.tasker_new.chat.model.dto.ChatDto
import com.gallerix.tasker_new.chat.model.dto.MessageDto

data class NewChatMessage(
    val chat: ChatDto?,
    val message: MessageDto?,
    @SerializedName("order_id")
    val orderId: Int?,
)
