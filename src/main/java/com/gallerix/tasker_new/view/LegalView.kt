package com.gallerix.tasker_new.view


import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The legal screen is static; it needs only the base commands.
 */
interface LegalView : BaseView {
}
