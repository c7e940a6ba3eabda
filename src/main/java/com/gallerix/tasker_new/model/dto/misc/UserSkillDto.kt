package com.gallerix.tasker_new.model.dto.misc

import com.google.gson.annotations.SerializedName

/**
 * DTO (Data Transfer Object) for UserSkill (Tasker skill)
 */
data class UserSkillDto(
    val experience: String?,
    val price: Float?,
    @SerializedName("price_2") val secondPrice: Float?,
    val service: SkillDto?
)
