package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.OrdersViewPagerView
import moxy.InjectViewState

/**
 * The pager holds no state of its own: each page has its own OrdersPresenter.
 */
@InjectViewState
class OrdersViewPagerPresenter : BasePresenter<OrdersViewPagerView>()
