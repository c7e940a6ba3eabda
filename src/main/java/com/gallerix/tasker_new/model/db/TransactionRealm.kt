package com.gallerix.tasker_new.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One earning of the tasker. datetime is in seconds since the epoch.
 */
open class TransactionRealm : RealmObject() {
    @PrimaryKey
    var id: Int = -1
    var icon: String? = null
    var text: String = ""
    var amount: Float = 0f
    var datetime: Long = 0
}
