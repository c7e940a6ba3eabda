package com.gallerix.tasker_new.realm_repos

import com.gallerix.tasker_new.model.db.TransactionRealm
import com.gallerix.tasker_new.utils.dayFinishTimeMillis
import com.gallerix.tasker_new.utils.dayStartTimeMillis

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.util.Calendar

/**
 * Saved atomically, so an exception rolls back the whole batch.
 */
fun Realm.saveTransactions(transactions: List<TransactionRealm>) {
    this.executeTransaction {
        this.copyToRealmOrUpdate(transactions)
    }
}

fun Realm.getTransactions(): RealmResults<TransactionRealm> {
    val query = this.where(TransactionRealm::class.java)
    // Newest first by datetime. getTransactionsToday keeps the same order.
    return query.findAll().sort("datetime", Sort.DESCENDING)
}

fun Realm.getTransactionsToday(): RealmResults<TransactionRealm> {
    // The current day comes from the device clock and default time zone; datetime is in seconds.
    val now = Calendar.getInstance()
    val query = this.where(TransactionRealm::class.java)
        .between("datetime", now.dayStartTimeMillis() / 1000, now.dayFinishTimeMillis() / 1000)
    return query.findAll().sort("datetime", Sort.DESCENDING)
}
