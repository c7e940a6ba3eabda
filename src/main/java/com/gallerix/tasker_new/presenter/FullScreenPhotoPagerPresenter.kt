package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.FullScreenPhotoPagerView
import moxy.InjectViewState

/** The activity pages through the photo URLs of its intent; the presenter holds nothing more. */
@InjectViewState
class FullScreenPhotoPagerPresenter : BasePresenter<FullScreenPhotoPagerView>()
