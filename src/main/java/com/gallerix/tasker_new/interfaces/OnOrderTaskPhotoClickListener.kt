/*
 * A task's photo was tapped, and the listener gets the task and that image.
 */
package com.gallerix.tasker_new.interfaces

import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.db.misc.ImageRealm

interface OnOrderTaskPhotoClickListener {
    fun onOrderTaskPhotoClick(task: TaskRealm, image: ImageRealm)
}
