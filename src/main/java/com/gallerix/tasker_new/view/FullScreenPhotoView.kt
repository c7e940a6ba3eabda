package com.gallerix.tasker_new.view

/** Adds nothing to BaseView: the fragment shows the photo from its arguments. */
interface FullScreenPhotoView : BaseView {
}
