package com.gallerix.tasker_new.realm_repos

import com.gallerix.tasker_new.model.db.misc.SkillRealm
import io.realm.Realm
import io.realm.RealmResults

/**
 * Null when no skill has this id.
 */
fun Realm.findSkillById(id: Int): SkillRealm? {
    return where(SkillRealm::class.java).equalTo("id", id).findFirst()
}

/**
 * The services the tasker selected in the profile.
 */
fun Realm.getSelectedSkills(): RealmResults<SkillRealm> {
    return where(SkillRealm::class.java).equalTo("isSelected", true).findAll()
}

/**
 * Stores the skills that are not stored yet; stored ones keep the tasker's selection and prices.
 */
fun Realm.insertNewSkills(skills: List<SkillRealm>) {
    executeTransaction { realm ->
        copyToRealm(skills.filter { findSkillById(it.id) == null })
    }
}
