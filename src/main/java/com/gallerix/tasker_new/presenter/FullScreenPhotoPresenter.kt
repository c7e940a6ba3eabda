package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.FullScreenPhotoView
import moxy.InjectViewState

/** The fragment loads its photo itself; the presenter only gives it the base behaviour. */
@InjectViewState
class FullScreenPhotoPresenter : BasePresenter<FullScreenPhotoView>()
