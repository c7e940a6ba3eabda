/*
 * Turns a TransactionDto into a Realm row keyed by the server's id. A missing text, amount or time
 * becomes an empty string or zero.
 */
package com.gallerix.tasker_new.model.db

import com.gallerix.tasker_new.model.dto.TransactionDto
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One earning of the tasker. datetime is in seconds since the epoch.
 */
open class TransactionRealm : RealmObject() {
    /**
     * This is the primary key, so Realm keeps at most one row per id.
     */
    @PrimaryKey
    var id: Int = -1
    var icon: String? = null
    var text: String = ""
    var amount: Float = 0f
    var datetime: Long = 0

    companion object {
        fun fromDto(dto: TransactionDto): TransactionRealm {
            return TransactionRealm().apply {
                id = dto.id
                icon = dto.icon
                text = dto.text ?: ""
                amount = dto.amount ?: 0f
                datetime = dto.datetime ?: 0
            }
        }
    }
}
