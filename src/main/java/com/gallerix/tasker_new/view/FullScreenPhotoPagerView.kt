package com.gallerix.tasker_new.view

/** Adds nothing to BaseView: the activity pages through the photos from its intent. */
interface FullScreenPhotoPagerView : BaseView {
}
