/*
 * Declares what the skill categories screen can be told to do. The interface-level
 * AddToEndSingleStrategy covers every method here that names no strategy of its own.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.BaseRecyclerViewAdapter
import com.gallerix.tasker_new.view_holder.BaseViewHolder
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The skill categories, searchable by name.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SkillCategoriesView : BaseSearchView {

    fun setupAdapter(adapter: BaseRecyclerViewAdapter<out BaseViewHolder>)

    /**
     * Unannotated, so only the latest visibility is queued and reapplied to a recreated screen.
     */
    fun changeVisibilityPlaceholder(visible: Boolean)

    fun changeVisibilityLabelNotFoundByQuery(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSkillSubcategoriesScreen(action: String, skillCategoryId: Int, orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSelectionMinPriceDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack(resultCode: Int)
}
