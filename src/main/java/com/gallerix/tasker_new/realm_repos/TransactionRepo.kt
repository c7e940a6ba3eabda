package com.gallerix.tasker_new.realm_repos

import com.gallerix.tasker_new.model.db.TransactionRealm

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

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
    // Newest first by datetime. getTransactionsToday applies the same query and order.
    return query.findAll().sort("datetime", Sort.DESCENDING)
}

fun Realm.getTransactionsToday(): RealmResults<TransactionRealm> {
    val query = this.where(TransactionRealm::class.java)
    return query.findAll().sort("datetime", Sort.DESCENDING)
}
