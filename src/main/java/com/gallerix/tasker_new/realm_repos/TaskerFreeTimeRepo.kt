/*
 * Saves and reads a tasker's free time intervals in the local Realm.
 */
package com.gallerix.tasker_new.realm_repos

import com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm
import com.gallerix.tasker_new.utils.inServerDateFormat

import io.realm.Realm
import io.realm.RealmResults

import java.util.Calendar

fun saveFreeTime(realm: Realm, freeTime: TaskerFreeTimeRealm) = with(realm) {
    this.executeTransaction {
        this.copyToRealmOrUpdate(freeTime)
    }
}

/**
 * Matches only rows whose datetime string equals this date run through inServerDateFormat, so
 * intervals must be stored in that same format to be found.
 */
fun Realm.getTaskerFreeTimeIntervalsForDay(date: Calendar): RealmResults<TaskerFreeTimeRealm> {
    val query = this.where(TaskerFreeTimeRealm::class.java)
    return query.equalTo("datetime", date.time.inServerDateFormat()).findAll()
}

fun Realm.getAllFreeTimes(): RealmResults<TaskerFreeTimeRealm> {
    val query = this.where(TaskerFreeTimeRealm::class.java)
    return query.findAll()
}
