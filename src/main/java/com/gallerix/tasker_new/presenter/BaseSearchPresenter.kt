package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.BaseSearchView

/**
 * A presenter of a screen with a search field (BaseSearchActivity): the search icon opens the
 * field, each typed text comes to onQueryChanged, and back leaves unless a subclass says otherwise.
 */
abstract class BaseSearchPresenter<V : BaseSearchView> : BasePresenter<V>() {

    open fun onItemSearchClick() {
        viewState.showSearchField()
    }

    abstract fun onQueryChanged(query: String)

    open fun onBackPressed() {
        viewState.goBack()
    }
}
