/*
 * Told when a task is checked or unchecked while completing an order.
 */
package com.gallerix.tasker_new.interfaces

import com.gallerix.tasker_new.model.db.TaskRealm

interface OnCompleteOrderTasksInteractionListener {
    fun onTaskSelectionChanged(task: TaskRealm, isSelected: Boolean)
}
