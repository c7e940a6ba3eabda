/*
 * Describes a skill category; only id is non-null, and countSelectedServices reads the JSON key
 * tasker_does_services_count.
 */
package com.gallerix.tasker_new.model.dto.misc

import com.google.gson.annotations.SerializedName

data class SkillCategoryDto(
        val id: Int,
        val name: String?,
        val image: String?,
        @SerializedName("tasker_does_services_count")
        val countSelectedServices: Int?
)
