/*
 * Copies a Subscription DTO, whose fields carry the server's snake_case names, field by field into
 * a Realm object. Every field stays nullable, so a value the server left out stays null rather
 * than becoming zero or an empty default.
 */
package com.gallerix.tasker_new.model.db

import com.gallerix.tasker_new.model.dto.Subscription
import io.realm.RealmObject
import java.io.Serializable

/**
 * The customer's subscription an order was paid with. Times are seconds since the epoch.
 */
open class SubscriptionRealm : RealmObject(), Serializable {
    var id: Int? = null
    var usedAmount: Int? = null
    var totalAmount: Int? = null
    var createdAt: Long? = null
    var discountPercent: Int? = null
    var expiresAt: Long? = null

    companion object {
        fun fromDto(dto: Subscription): SubscriptionRealm {
            return SubscriptionRealm().apply {
                id = dto.id
                usedAmount = dto.used_amount
                totalAmount = dto.total_amount
                createdAt = dto.created_at
                discountPercent = dto.discount_percent
                expiresAt = dto.expires_at
            }
        }
    }
}
