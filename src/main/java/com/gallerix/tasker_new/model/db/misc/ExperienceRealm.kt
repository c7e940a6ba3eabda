package com.gallerix.tasker_new.model.db.misc

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A type of work experience the tasker can pick for a skill category.
 */
open class ExperienceRealm : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var name: String = ""
}
