/*
 * Matches a skill category without an id; the service count comes from tasker_does_services_count.
 */
package com.gallerix.tasker_new.model.dto.misc

import com.google.gson.annotations.SerializedName

data class SkillSubcategoryDto(
        val name: String?,
        val image: String?,
        @SerializedName("tasker_does_services_count")
        val countSelectedServices: Int?
)
