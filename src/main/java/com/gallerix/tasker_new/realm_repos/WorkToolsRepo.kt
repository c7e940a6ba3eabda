/*
 * Saves work tools to the local Realm and reads them back by id set, its complement, or the
 * isSelected flag.
 */
package com.gallerix.tasker_new.realm_repos

import com.gallerix.tasker_new.model.db.misc.WorkToolRealm

import io.realm.Realm
import io.realm.RealmResults

/**
 * Rows whose primary key already exists are overwritten.
 */
fun Realm.saveWorkTools(tools: List<WorkToolRealm>) {
    this.executeTransaction {
        this.copyToRealmOrUpdate(tools)
    }
}

fun Realm.getWorkTools(): RealmResults<WorkToolRealm> {
    return this.where(WorkToolRealm::class.java)
        .findAll()
}

/**
 * Returns every tool whose id is not in ids, the complement of getWorkToolsByIds for the same
 * array.
 */
fun Realm.getWorkToolsExcludeIds(ids: Array<Int>): RealmResults<WorkToolRealm> {
    return this.where(WorkToolRealm::class.java)
        .not()
        .`in`("id", ids)
        .findAll()
}

fun Realm.getWorkToolsByIds(ids: Array<Int>): RealmResults<WorkToolRealm> {
    return this.where(WorkToolRealm::class.java)
        .`in`("id", ids)
        .findAll()
}

fun Realm.getSelectedWorkTools(): RealmResults<WorkToolRealm> {
    return this.where(WorkToolRealm::class.java)
        .equalTo("isSelected", true)
        .findAll()
}
