/*
 * Models one service's prices, fee, tool ids, image, unit and quantity step; SerializedName maps
 * the snake_case JSON keys to these property names.
 */
package com.gallerix.tasker_new.model.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only unit and quantityIncrement lack defaults, so code constructing it must pass both.
 */
data class ServiceDto(
    var id: Int? = null,
    var name: String? = null,
    var description: String? = null,
    @SerializedName("price_min")
    var priceMin: Float? = null,
    @SerializedName("price_max")
    var priceMax: Float? = null,
    @SerializedName("price_recommended")
    var priceRecommended: Float? = null,
    @SerializedName("service_fee")
    var serviceFee: Float? = null,
    @SerializedName("tools")
    var toolIds: List<Int?>? = null,
    @SerializedName("image")
    var imageUrl: String? = null,
    val unit: String?,
    @SerializedName("quantity_increment_step")
    val quantityIncrement: Int?
) : Serializable
