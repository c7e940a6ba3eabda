package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.SkillsAdapter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * A list of the skills of one subcategory, each switched on or off, with its prices.
 */
interface BaseSkillsView : BaseView {

    /**
     * Which of a skill's two prices a screen edits: the order price or the additional-order price.
     */
    enum class SkillType {
        ORDER_PRICE,
        ADDITIONAL_ORDER_PRICE
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: SkillsAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityPlaceholder(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openServiceDetailsScreen(skillId: Int, skillType: SkillType = SkillType.ORDER_PRICE)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack()
}
