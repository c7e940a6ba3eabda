package com.gallerix.tasker_new.model.dto.order

/** The tasker's review of a customer: 1 to 5 stars, a comment and a comment for the service only. */
data class CreateReviewRequest(
    val rating: Int,
    val text: String?,
    val secret: String?
)
