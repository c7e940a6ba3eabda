/*
 * Declares the calls a presenter makes on the working-area list screen; the adapter and
 * placeholder state are kept and replayed to a re-attached view, while the loaded signal is
 * delivered only once.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.WorkingAreasSelectionAdapter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * All working areas as a list, each selectable.
 */
interface WorkingAreaListView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: WorkingAreasSelectionAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityPlaceholder(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onAreasLoaded()
}
