/*
 * Tells Moxy that LoginActivity has a single presenter field, named presenter, with a null tag.
 * Its presenter is created as a new LoginPresenter and assigned back into the activity's lateinit
 * property by a cast.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.LoginPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LoginActivity$$PresentersBinder` : moxy.PresenterBinder<LoginActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LoginActivity>> {
        return arrayListOf(
                PresenterBinder()
        )
    }

    inner class PresenterBinder : PresenterField<LoginActivity>("presenter", null, LoginPresenter::class.java) {

        override fun bind(activity: LoginActivity, presenter: MvpPresenter<*>) {
            activity.presenter = presenter as LoginPresenter
        }

        override fun providePresenter(activity: LoginActivity) = LoginPresenter()

    }
}
