package com.gallerix.tasker_new.view

/**
 * The view of a screen shown in the main screen's bottom navigation (schedule, home...). It adds
 * nothing to BaseView.
 */
interface BaseMainNavigationView : BaseView
