package com.gallerix.tasker_new.interfaces

/**
 * Told the area id and its wanted selected state when a working area row is tapped.
 */
interface WorkingAreaSelectionListener {
    fun onWorkingAreaSelectionChanged(areaId: Int, isSelected: Boolean)
}
