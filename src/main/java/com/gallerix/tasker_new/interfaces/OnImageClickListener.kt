/*
 * An image was tapped, and the listener gets that image's URL.
 */
package com.gallerix.tasker_new.interfaces

interface OnImageClickListener {
    fun onImageClick(url: String)
}
