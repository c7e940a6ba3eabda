/*
 * Declares the work tools screen's commands. The interface-wide AddToEndSingleStrategy makes every
 * unannotated method keep its newest call for replay, while the dialog and goBack(resultCode) are
 * one-shot.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.WorkToolsAdapter
import com.gallerix.tasker_new.model.db.misc.WorkToolRealm
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The work tools, searchable by name, and the ones the tasker owns.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface WorkToolsView : BaseSearchView {

    /**
     * The two adapters are set in one call, so a replay always restores them as a pair.
     */
    fun setupAdapter(adapter: WorkToolsAdapter, collapsedAdapter: WorkToolsAdapter)

    fun changeVisibilityPlaceholder(visible: Boolean)

    fun changeVisibilityLabelNotFoundByQuery(visible: Boolean)

    fun changeSelectedWorkToolsCount(quantity: Int)

    fun showSaveButton()

    fun hideSaveButton()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSelectedWorkToolsDialog(workTools: ArrayList<WorkToolRealm>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack(resultCode: Int)
}
