/*
 * Declares the service-details screen's own commands on top of BaseView, with an annotation
 * telling Moxy whether each call is kept for replay or delivered once.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.db.misc.SkillRealm
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ServiceDetailsView: BaseView {
    /**
     * Service info and commission are kept for replay, so a newly attached view shows the latest
     * values.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setupServiceInfo(skill: SkillRealm,  skillType: BaseSkillsView.SkillType)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setupCommission(commission: Float)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun goBack()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openSaveChangesDialog()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showErrorSelectionPrices()
}
