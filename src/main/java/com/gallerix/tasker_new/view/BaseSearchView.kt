package com.gallerix.tasker_new.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * A screen with a search field revealed over its toolbar (BaseSearchActivity).
 */
interface BaseSearchView : BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSearchField()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack()
}
