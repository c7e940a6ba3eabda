/*
 * Asked to start loading more items for a list.
 */
package com.gallerix.tasker_new.interfaces

interface OnLoadMoreListener {
    fun onLoadingRequested()
}
