/*
 * Saves working areas to the local Realm and reads them all, by id, or only those flagged
 * isSelected.
 */
package com.gallerix.tasker_new.realm_repos

import com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm

import io.realm.Realm
import io.realm.RealmResults

fun Realm.saveWorkingAreas(areas: List<WorkingAreaRealm>) {
    this.executeTransaction {
        this.copyToRealmOrUpdate(areas)
    }
}

/**
 * Gives the first row with this id, or null when none is stored.
 */
fun Realm.getAreaById(areaId: Int): WorkingAreaRealm? {
    return this.where(WorkingAreaRealm::class.java)
        .equalTo("id", areaId)
        .findFirst()
}

fun Realm.getAllAreas(): RealmResults<WorkingAreaRealm> {
    return this.where(WorkingAreaRealm::class.java)
        .findAll()
}

fun Realm.getSelectedAreas(): RealmResults<WorkingAreaRealm> {
    return this.where(WorkingAreaRealm::class.java)
        .equalTo("isSelected", true)
        .findAll()
}
