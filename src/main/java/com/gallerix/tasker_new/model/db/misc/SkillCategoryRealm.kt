/*
 * A skill category keyed by id, with a count of its selected services.
 */
package com.gallerix.tasker_new.model.db.misc

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SkillCategoryRealm : RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var name: String = ""
    var image: String? = null
    var countSelectedServices: Int = 0
}
