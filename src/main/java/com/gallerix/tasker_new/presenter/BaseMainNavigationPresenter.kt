package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.BaseMainNavigationView
import io.realm.Realm

/**
 * Presenter of a main navigation screen (home, schedule); getRealm() hands the presenter's Realm
 * to the repository calls.
 */
abstract class BaseMainNavigationPresenter<V : BaseMainNavigationView> : BasePresenter<V>() {

    fun getRealm(): Realm = realm
}
