package com.gallerix.tasker_new.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The skills screen of a subcategory: its pages, search and saving the selection.
 */
interface SkillsView : BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAlert(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSearchSkillsScreen(skillCategoryId: Int, subcategoryName: String)
}
