/*
 * Commands MyPortfolioPresenter sends to the portfolio screen; the adapter, empty-view and
 * selection-mode calls use AddToEndSingle so a recreated screen gets the newest of each, while
 * back presses and opening items run once.
 */
package com.gallerix.tasker_new.ui.portfolio

import com.gallerix.tasker_new.adapter.portfolio.PortfolioAdapter
import com.gallerix.tasker_new.model.portfolio.PortfolioAlbumResponse
import com.gallerix.tasker_new.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The tasker's portfolio: single images and albums, with a selection mode for deleting.
 */
interface MyPortfolioView : BaseView {
    /**
     * Passes the presenter's adapter instance itself, not a copy of its items.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPortfolio(adapter: PortfolioAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyPortfolioView(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun enterSelectionMode(isVisible: Boolean)

    /**
     * MyPortfolioPresenter sends this only when not in selection mode, so the view does its own
     * back handling.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onBackPress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openViewImage(i: PortfolioAlbumResponse)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openViewAlbum(i: PortfolioAlbumResponse)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun viewImages(urls: List<String>, startPosition: Int)
}
