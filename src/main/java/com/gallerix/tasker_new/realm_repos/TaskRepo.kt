/*
 * Saves, queries and deletes task rows in the local Realm, with reads filtered by order and by the
 * confirmed and rejected flags.
 */
package com.gallerix.tasker_new.realm_repos

import com.gallerix.tasker_new.model.db.TaskRealm

import io.realm.Realm
import io.realm.RealmResults

fun Realm.copyOrUpdateTasks(tasks: List<TaskRealm>) {
    this.executeTransaction {
        copyToRealmOrUpdate(tasks)
    }
}

fun Realm.getTasksByOrderId(orderId: Int): RealmResults<TaskRealm> {
    return this.where(TaskRealm::class.java)
            .equalTo("orderId", orderId)
            .findAll()
}

fun Realm.getConfirmedTasksByOrderId(orderId: Int): RealmResults<TaskRealm> {
    return this.where(TaskRealm::class.java)
        .equalTo("orderId", orderId)
        .equalTo("isConfirmed", true)
        .findAll()
}

/**
 * Keeps only tasks of this order with isConfirmed true and isRejected false; a task failing either
 * flag is dropped.
 */
fun Realm.getConfirmedAndNotRejectedTasksByOrderId(orderId: Int): RealmResults<TaskRealm> {
    return this.where(TaskRealm::class.java)
        .equalTo("orderId", orderId)
        .equalTo("isConfirmed", true)
    .equalTo("isRejected", false)
        .findAll()
}

fun Realm.findTasksByIds(tasksIds: List<Int>): RealmResults<TaskRealm> {
    return this.where(TaskRealm::class.java)
        .`in`("id", tasksIds.toTypedArray())
        .findAll()
}

/**
 * Deletes every row with this id inside its own transaction; an id with no match deletes nothing.
 */
fun Realm.deleteTaskById(taskId: Int) {
    executeTransaction {
        where(TaskRealm::class.java).equalTo("id", taskId).findAll().deleteAllFromRealm()
    }
}
