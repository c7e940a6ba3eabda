package com.gallerix.tasker_new.model.db.misc

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A working area of the system: its polygon, its name, and whether the tasker works there.
 */
open class WorkingAreaRealm : RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var name: String = ""
    var coordinates: RealmList<LatLngRealm> = RealmList()
    var isSelected: Boolean = false
}
