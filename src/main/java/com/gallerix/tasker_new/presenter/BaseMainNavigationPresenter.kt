package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.BaseMainNavigationView

/**
 * Base of the presenters of the main screen's navigation tabs.
 */
abstract class BaseMainNavigationPresenter<V : BaseMainNavigationView> : BasePresenter<V>()
