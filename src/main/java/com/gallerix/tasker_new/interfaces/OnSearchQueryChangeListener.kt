/*
 * Told the search text each time it changes.
 */
package com.gallerix.tasker_new.interfaces

interface OnSearchQueryChangeListener {
    fun onSearchQueryChanged(query: String)
}
