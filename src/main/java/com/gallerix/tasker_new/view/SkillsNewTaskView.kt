/*
 * Declares the skill-picking screen's commands on top of the search view contract. The annotations
 * decide which calls are replayed after the screen reattaches and which run only once.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.SkillsNewTaskAdapter
import com.gallerix.tasker_new.model.db.misc.SkillRealm
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SkillsNewTaskView : BaseSearchView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdapter(adapter: SkillsNewTaskAdapter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun addTask(skillRealm: SkillRealm, orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onSearchQueryChanged(query: String)

    /**
     * Redeclared here so that, for this view, both calls are delivered only once.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun showSearchField()

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun goBack()
}
