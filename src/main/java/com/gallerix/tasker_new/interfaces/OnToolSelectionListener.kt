package com.gallerix.tasker_new.interfaces

import com.gallerix.tasker_new.model.db.misc.WorkToolRealm

/**
 * Told when a work tool row is tapped (with the wanted state) and, on each bind, which tool the
 * row shows as selected (an empty WorkToolRealm when it is not selected).
 */
interface OnToolSelectionListener {
    fun onToolSelected(workTool: WorkToolRealm, isSelected: Boolean)
    fun onGetSelectedWorkTools(workTool: WorkToolRealm)
}
