package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`VerificationCodeView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `VerificationCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `VerificationCodeView$$State`()
}
