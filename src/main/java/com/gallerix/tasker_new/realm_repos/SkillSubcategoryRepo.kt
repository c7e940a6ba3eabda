/*
 * Saves and queries skill subcategory rows in the local Realm; each read returns results tied to
 * the Realm instance it was called on.
 */
package com.gallerix.tasker_new.realm_repos

import com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm

import io.realm.Realm
import io.realm.RealmResults

/**
 * Upserts by primary key inside one transaction, so a failure partway leaves none of the list
 * written.
 */
fun Realm.saveSkillSubcategories(skillSubcategories: List<SkillSubcategoryRealm>) {
    this.executeTransaction {
        this.copyToRealmOrUpdate(skillSubcategories)
    }
}

fun Realm.getSkillSubcategoryByName(name: String): SkillSubcategoryRealm? {
    return this.where(SkillSubcategoryRealm::class.java)
        .equalTo("name", name)
        .findFirst()
}

fun Realm.getSkillSubcategories(): RealmResults<SkillSubcategoryRealm> {
    return this.where(SkillSubcategoryRealm::class.java)
        .findAll()
}

/**
 * Returns every subcategory whose name is not in names, the opposite of an in-list match.
 */
fun Realm.getSkillSubcategoriesExcludeName(names: Array<String>): RealmResults<SkillSubcategoryRealm> {
    return this.where(SkillSubcategoryRealm::class.java)
        .not()
        .`in`("name", names)
        .findAll()
}
