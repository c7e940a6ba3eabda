package com.gallerix.tasker_new.interfaces

/**
 * Told the list's new size whenever it changes, e.g. to show a placeholder for an empty list.
 */
interface ListSizeChangeListener {
    fun onSizeChanged(size: Int)
}
