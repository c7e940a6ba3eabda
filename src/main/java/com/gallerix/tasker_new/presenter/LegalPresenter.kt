package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.LegalView
import moxy.InjectViewState

/**
 * The legal screen is static; the presenter brings only the base behaviour.
 */
@InjectViewState
class LegalPresenter : BasePresenter<LegalView>()
