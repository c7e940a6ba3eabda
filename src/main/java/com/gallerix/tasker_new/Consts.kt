package com.gallerix.tasker_new

import com.gallerix.tasker_new.model.local.TaskInfo
import com.google.android.gms.maps.model.LatLng

object Consts {
    /**
     * The tasks chosen on the create-task screens, kept until the order's new tasks are sent.
     */
    val tasksToAdd = mutableListOf<TaskInfo>()

    object Config {
        /**
         * Where the working-area map opens before any area is shown: Tbilisi.
         */
        val DEFAULT_LOCATION = LatLng(41.7151, 44.8271)
    }
}
