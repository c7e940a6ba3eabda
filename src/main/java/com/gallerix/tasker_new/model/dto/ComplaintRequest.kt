/*
 * Complaint body with a required reasonId, while screen, content and orderId may be null.
 */
package com.gallerix.tasker_new.model.dto

import com.google.gson.annotations.SerializedName

data class ComplaintRequest(
    @SerializedName("reason_id")
    val reasonId: Int,
    val screen: String?,
    val content: String?,
    @SerializedName("order_id")
    val orderId: Int?
)
