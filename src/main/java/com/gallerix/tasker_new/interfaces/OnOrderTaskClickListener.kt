/*
 * Told when an order's task row is tapped, or its delete control.
 */
package com.gallerix.tasker_new.interfaces

import com.gallerix.tasker_new.model.db.TaskRealm

interface OnOrderTaskClickListener {
    fun onOrderTaskClick(task: TaskRealm)
    fun onTaskDeleteClick(task: TaskRealm)
}
