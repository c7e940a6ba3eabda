/*
 * Commands ViewAlbumPresenter sends to an album screen; the adapter and selection mode use
 * AddToEndSingle so a recreated screen gets the newest of each, and every other call, opening
 * images included, runs once.
 */
package com.gallerix.tasker_new.ui.portfolio.view_item

import com.gallerix.tasker_new.adapter.portfolio.AlbumItemAdapter
import com.gallerix.tasker_new.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * One portfolio album's images, with a selection mode for deleting.
 */
interface ViewAlbumView : BaseView {
    /**
     * Receives the adapter instance itself.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdapter(adapter: AlbumItemAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun enterSelectionMode(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onBackPress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun addImage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun viewImage(url: String)

    /**
     * startPosition indexes urls; ViewAlbumPresenter keeps it at 0 or above.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun viewImages(urls: List<String>, startPosition: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun upload()
}
