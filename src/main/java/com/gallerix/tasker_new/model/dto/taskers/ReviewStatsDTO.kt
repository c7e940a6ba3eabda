package com.gallerix.tasker_new.model.dto.taskers

import com.google.gson.annotations.SerializedName

/**
 * The tasker's reviews in numbers: how many, the mean mark, and how many of each mark (1 to 5).
 */
data class ReviewStatsDTO(
    val count: Int?,
    val rating: Float?,
    @SerializedName("count_by_mark")
    val countByMark: List<Int>?
)
