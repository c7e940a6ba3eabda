package com.gallerix.tasker_new.model.dto.order

import com.google.gson.annotations.SerializedName

/**
 * One task added to an order: the service, how many units and the tasker's comment.
 */
data class TaskRequest(
    @SerializedName("service_id")
    var serviceId: Int,
    var quantity: Int,
    var comment: String? = null
)
