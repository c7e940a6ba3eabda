package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.WorkingAreasSelectionAdapter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The working areas screen: map and list pages, the selected areas' strip and saving.
 */
interface WorkingAreaView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLocationAdapter(adapter: WorkingAreasSelectionAdapter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack(resultCode: Int)
}
