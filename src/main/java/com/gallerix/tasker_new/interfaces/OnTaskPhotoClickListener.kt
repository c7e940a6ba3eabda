/*
 * A task photo's remove control was tapped, with its list position.
 */
package com.gallerix.tasker_new.interfaces

interface OnTaskPhotoClickListener {
    fun onTaskPhotoRemoveClick(image: String, position: Int)
}
