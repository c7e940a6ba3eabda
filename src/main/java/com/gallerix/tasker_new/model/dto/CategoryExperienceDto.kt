/*
 * Carries a single non-null experience string for one category.
 */
package com.gallerix.tasker_new.model.dto

data class CategoryExperienceDto(val experience: String)
