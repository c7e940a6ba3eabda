package com.gallerix.tasker_new.model.dto.profile

import com.google.gson.annotations.SerializedName

/**
 * The tasker's minimal order price in lari; null when not set.
 */
data class MinOrderPriceDto(
    @SerializedName("min_price") val minPrice: Int?
)
