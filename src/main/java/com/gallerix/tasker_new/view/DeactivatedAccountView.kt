/*
 * Extends BaseView with two navigation calls; under OneExecutionStateStrategy each call reaches an
 * attached view once and is not replayed after it has run.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.enums.ComplaintType
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DeactivatedAccountView : BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSupport(complaint: ComplaintType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChat(chatId: String)
}
