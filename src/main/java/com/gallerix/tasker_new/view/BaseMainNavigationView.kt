package com.gallerix.tasker_new.view

/**
 * The views of the main navigation's screens (home, schedule): what BaseView shows, nothing more.
 */
interface BaseMainNavigationView : BaseView
