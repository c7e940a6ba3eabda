/*
 * Upserts experience types in one transaction and reads them back, either all of them or one by
 * string id, with null when no row matches.
 */
package com.gallerix.tasker_new.realm_repos

import com.gallerix.tasker_new.model.db.misc.ExperienceRealm
import io.realm.Realm
import io.realm.RealmResults

fun Realm.saveTypesOfExperiences(experiences: List<ExperienceRealm>) {
    executeTransaction { realm ->
        realm.copyToRealmOrUpdate(experiences)
    }
}

fun Realm.getTypesOfExperience(): RealmResults<ExperienceRealm> {
    return where(ExperienceRealm::class.java).findAll()
}

fun Realm.getTypeOfExperienceById(id: String): ExperienceRealm? {
    return where(ExperienceRealm::class.java).equalTo("id", id).findFirst()
}
