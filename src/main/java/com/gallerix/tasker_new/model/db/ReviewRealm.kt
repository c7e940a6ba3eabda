package com.gallerix.tasker_new.model.db

import com.gallerix.tasker_new.model.dto.ReviewDto
import io.realm.RealmObject
import java.io.Serializable

/**
 * The tasker's feedback on an order. An order without one is still waiting for review.
 */
open class ReviewRealm : RealmObject(), Serializable {
    var id: Int = 0
    var rating: Float = 0f
    var text: String = ""
    var createdAt: Long? = null

    companion object {
        fun fromDTO(dto: ReviewDto): ReviewRealm {
            return ReviewRealm().apply {
                id = dto.id ?: 0
                rating = dto.rating ?: 0f
                text = dto.text ?: ""
                createdAt = dto.createdAt
            }
        }
    }
}
