/*
 * Declares the commands a presenter sends to the skill list screen. Each annotation decides
 * whether a call is kept for replay on a later attach or delivered only once.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.SkillsNewTaskAdapter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SkillListNewTaskView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: SkillsNewTaskAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityPlaceholder(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityLabelNotFoundByQuery(visible: Boolean)

    /**
     * Navigation is delivered once, so a screen that reattaches does not open the create screen
     * again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCreateTaskScreen(skillId: Int, orderId: Int)
}
