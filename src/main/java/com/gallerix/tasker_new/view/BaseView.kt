package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * What every screen can show for its presenter: progress, toasts, errors, and the screens that
 * BasePresenter opens on its own (the splash screen for a new flow, the review screen).
 * Everything runs once, except the error-load view, which stays until hidden.
 */
interface BaseView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgress(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgress(textResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toastShort(msg: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toastShort(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toastLong(msg: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toastLong(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNoInternetConnectionError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorLoadView()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideErrorLoadView()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNewAuthOnOtherDeviceAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSplashScreenInNewFlow()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCreateReviewScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun alertError(title: String?, message: String)
}
