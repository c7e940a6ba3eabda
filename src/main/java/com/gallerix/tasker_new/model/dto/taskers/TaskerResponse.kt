/*
 * Data holder for a tasker's profile and review statistics, filled by Gson from JSON.
 */
package com.gallerix.tasker_new.model.dto.taskers

import com.google.gson.annotations.SerializedName
import com.gallerix.tasker_new.model.dto.profile.ProfileDto

data class TaskerResponse (
    var model : ProfileDto? = null,
    @SerializedName("review_stats")
    var reviewStats: ReviewStatsDTO? = null
)
