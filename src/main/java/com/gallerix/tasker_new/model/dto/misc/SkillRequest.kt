/*
 * Pairs a service id with two prices and optional experience text, written to JSON as service_id
 * and price_2.
 */
package com.gallerix.tasker_new.model.dto.misc

import com.google.gson.annotations.SerializedName

data class SkillRequest(
      @SerializedName("service_id")
        val serviceId: Int,
        val price: Float,
        @SerializedName("price_2")
        val secondPrice: Float,
        val experience: String? = null
)
