package com.gallerix.tasker_new.model.dto.misc

/**
 * A type of work experience a tasker can state for a skill category, e.g. id "3_5", "3–5 years".
 */
data class ExperienceDto(
    val id: String,
    val name: String?
)
