/*
 * The control for adding a photo to a task was tapped.
 */
package com.gallerix.tasker_new.interfaces

interface OnTaskAddPhotoClickListener {
    fun onTaskAddPhotoClick()
}
