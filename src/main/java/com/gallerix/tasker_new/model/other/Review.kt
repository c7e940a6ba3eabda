package com.gallerix.tasker_new.model.other

import com.gallerix.tasker_new.model.dto.ReviewDto
import com.gallerix.tasker_new.model.dto.profile.ProfileDto
import java.util.Date

/** A review of the tasker as the reviews list shows it; createdAt comes in seconds. */
data class Review(
    val id: Int,
    val author: ProfileDto?,
    val rating: Float?,
    val text: String,
    val createdAt: Date?
) {
    companion object {
        fun fromDto(dto: ReviewDto) = Review(
            id = dto.id ?: 0,
            author = dto.author,
            rating = dto.rating,
            text = dto.text ?: "",
            createdAt = dto.createdAt?.let { Date(it * 1000) }
        )
    }
}
