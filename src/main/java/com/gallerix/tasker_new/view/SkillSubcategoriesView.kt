/*
 * Declares what a presenter can ask a subcategory list screen to do. It reaches the screen through
 * Moxy. The interface-wide AddToEndSingleStrategy keeps each call for replay to a recreated view.
 * The dialog and the services navigation are marked one-shot instead.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.BaseRecyclerViewAdapter
import com.gallerix.tasker_new.view_holder.BaseViewHolder
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SkillSubcategoriesView : BaseSearchView {

    fun setupAdapter(adapter: BaseRecyclerViewAdapter<out BaseViewHolder>)

    fun changeVisibilityPlaceholder(visible: Boolean)

    /**
     * One-shot, so a view attached after this has already run does not open the dialog again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectionExperienceDialog(skillCategoryId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openServicesScreen(skillCategoryId: Int, subcategoryName: String, orderId: Int)

    fun changeVisibilityLabelNotFoundByQuery(visible: Boolean)
}
