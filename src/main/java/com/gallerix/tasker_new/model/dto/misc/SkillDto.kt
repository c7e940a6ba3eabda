/*
 * Describes one skill with two sets of price bounds and recommended prices, a service fee, tool
 * ids and an image; JSON keys ending in _2 fill the second price set.
 */
package com.gallerix.tasker_new.model.dto.misc

import com.google.gson.annotations.SerializedName

/**
 * canBeDeactivated reads can_delete_by_tasker as an Int rather than a Boolean, and, like id, is
 * the only non-nullable property.
 */
data class SkillDto(
        val id: Int,
        val name: String?,
        val description: String?,
        val tools: List<Int>?,
        @SerializedName("price_min")
        val priceMin: Float?,
        @SerializedName("price_max")
        val priceMax: Float?,
        @SerializedName("price_min_2")
        val secondPriceMin: Float?,
        @SerializedName("price_max_2")
        val secondPriceMax: Float?,
        @SerializedName("price_recommended")
        val priceRecommended: Float?,
        @SerializedName("price_2_recommended")
        val secondPriceRecommended: Float?,
        @SerializedName("service_fee")
        val serviceFee: Float?,
        val image: String?,
        @SerializedName("can_delete_by_tasker")
        val canBeDeactivated: Int
)
