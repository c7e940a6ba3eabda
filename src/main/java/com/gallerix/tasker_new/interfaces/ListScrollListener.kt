package com.gallerix.tasker_new.interfaces

/**
 * Told which way a list scrolls, e.g. to slide a save button away and back.
 */
interface ListScrollListener {
    fun onListScrolledUp()
    fun onListScrolledDown()
}
