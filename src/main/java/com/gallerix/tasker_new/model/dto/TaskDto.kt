/*
 * Carries one task as JSON, with Gson mapping the keys quantity_finished, quantity_rejected,
 * comment and order_id onto these property names.
 */
package com.gallerix.tasker_new.model.dto

import com.google.gson.annotations.SerializedName

data class TaskDto(
    var id: Int? = null,
    var service: ServiceDto? = null,
    var price: Float? = null,
    var quantity: Int? = null,
    @SerializedName("quantity_finished")
    val finishedQuantity: Int? = null,
    @SerializedName("quantity_rejected")
    val rejectedQuantity: Int? = null,
    @SerializedName("comment")
    var description: String? = null,
    var images: List<ImageDto>? = null,
    @SerializedName("order_id")
    var orderId: Int? = null,
    var answers: List<WizardQuestionAnswerDto>? = null,
    var completed: Boolean?,
    var confirmed: Boolean?,
    var rejected: Boolean?
)
