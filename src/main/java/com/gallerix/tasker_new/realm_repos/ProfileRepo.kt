/*
 * Upserts and reads profiles. getProfile returns the first stored profile or null with no sort
 * applied, so if several are stored, which one comes back is not fixed.
 */
package com.gallerix.tasker_new.realm_repos

import com.gallerix.tasker_new.model.db.ProfileRealm
import io.realm.Realm
import io.realm.RealmResults

fun Realm.saveProfile(profile: ProfileRealm) {
    executeTransaction { realm ->
        copyToRealmOrUpdate(profile)
    }
}

fun Realm.getAllProfiles(): RealmResults<ProfileRealm> {
    return where(ProfileRealm::class.java).findAll()
}

fun Realm.getProfile(): ProfileRealm? {
    return where(ProfileRealm::class.java).findFirst()
}
