/*
 * Declares the skill search screen's contract: the adapter and not-found label state are kept
 * latest, while opening service details runs once.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.SkillsAdapter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Skills found by name among those loaded for the subcategory.
 */
interface SearchSkillsView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: SkillsAdapter)

    /**
     * The SkillType value travels with the id, so details open for that kind of skill.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openServiceDetailsScreen(skillId: Int, skillType: BaseSkillsView.SkillType)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityLabelNotFoundByQuery(visible: Boolean)
}
