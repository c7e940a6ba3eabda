package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * All working areas as polygons on a map; the selected ones are filled.
 */
interface WorkingAreaMapView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAreas(areas: MutableList<WorkingAreaRealm>)
}
