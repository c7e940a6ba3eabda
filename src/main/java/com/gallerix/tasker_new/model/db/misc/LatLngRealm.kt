package com.gallerix.tasker_new.model.db.misc

import io.realm.RealmObject

/**
 * One vertex of a working area's polygon.
 */
open class LatLngRealm : RealmObject() {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
