/*
 * Maps the JSON keys label and value onto a service's name and cost.
 */
package com.gallerix.tasker_new.model.dto

import com.google.gson.annotations.SerializedName

data class AdditionalServiceDto(
    @SerializedName("label")
    val name: String?,
    @SerializedName("value")
    val cost: Double?
)
