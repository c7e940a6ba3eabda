/*
 * Upserts skill categories in one transaction and reads them back: all of them, one by integer id
 * (null when absent), or all except a given set of ids.
 */
package com.gallerix.tasker_new.realm_repos

import com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm
import io.realm.Realm
import io.realm.RealmResults

fun Realm.saveSkillCategories(skillCategories: List<SkillCategoryRealm>) {
    executeTransaction { realm ->
        copyToRealmOrUpdate(skillCategories)
    }
}

fun Realm.getSkillCategoryById(id: Int): SkillCategoryRealm? {
    return where(SkillCategoryRealm::class.java).equalTo("id", id).findFirst()
}

fun Realm.getSkillCategories(): RealmResults<SkillCategoryRealm> {
    return where(SkillCategoryRealm::class.java).findAll()
}

fun Realm.getSkillCategoriesExcludeIds(ids: Array<Int>): RealmResults<SkillCategoryRealm> {
    // not() negates the following in(), so the result keeps the categories whose id is absent from
    // ids.
    return where(SkillCategoryRealm::class.java).not().`in`("id", ids).findAll()
}
