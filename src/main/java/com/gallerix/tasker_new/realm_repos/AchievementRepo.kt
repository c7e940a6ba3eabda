/*
 * Realm extension functions that read achievements, either all of them or only those with
 * showAsIcon set, sorted by id. They can also replace the stored achievements with a given list.
 */
package com.gallerix.tasker_new.realm_repos

import com.gallerix.tasker_new.model.db.AchievementRealm
import io.realm.Realm
import io.realm.RealmResults

fun Realm.getAchievements(): RealmResults<AchievementRealm> {
    return where(AchievementRealm::class.java).findAll()
}

fun Realm.getIconAchievements(): RealmResults<AchievementRealm> {
    return where(AchievementRealm::class.java).equalTo("showAsIcon", true).sort("id").findAll()
}

fun Realm.resetAchievements(achievements: List<AchievementRealm>) {
    executeTransaction { realm ->
        val ids = achievements.map { it.id }
        // Any stored achievement whose id is missing from the new list is deleted. The upsert
        // below then overwrites or adds the rest, so afterwards the table holds exactly the given
        // list.
        val existing = getAchievements().filter { !ids.contains(it.id) }
        for (achievement in existing) {
            achievement.deleteFromRealm()
        }
        copyToRealmOrUpdate(achievements)
    }
}
