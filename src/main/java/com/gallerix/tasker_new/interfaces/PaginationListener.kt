package com.gallerix.tasker_new.interfaces

/** Asked by a list when it nears its end: load the next page. */
interface PaginationListener {
    fun shouldLoad()
}
