package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.AchievementsAdapter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AchievementsView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: AchievementsAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPlaceholderVisibility(isVisible: Boolean)
}
