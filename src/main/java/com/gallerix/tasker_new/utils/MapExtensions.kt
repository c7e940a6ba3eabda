package com.gallerix.tasker_new.utils

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon

/**
 * The centre of the polygon's bounding box (where its marker goes); the default location when it
 * has no points.
 */
fun Polygon.center(): LatLng {
    if (points.isEmpty()) return com.gallerix.tasker_new.Consts.Config.DEFAULT_LOCATION
    val lats = points.map { it.latitude }
    val lngs = points.map { it.longitude }
    return LatLng((lats.minOrNull()!! + lats.maxOrNull()!!) / 2, (lngs.minOrNull()!! + lngs.maxOrNull()!!) / 2)
}
