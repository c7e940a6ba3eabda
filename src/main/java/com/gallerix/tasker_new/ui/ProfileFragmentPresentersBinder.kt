/*
 * Registers ProfileFragment's single field, named "presenter", with Moxy. Its provider builds a
 * fresh ProfilePresenter with no arguments, and bind casts the instance and stores it in the
 * fragment's field.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.ProfilePresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProfileFragment$$PresentersBinder` : moxy.PresenterBinder<ProfileFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ProfileFragment>> {
        return mutableListOf(
            PresenterBinder()
        )
    }
    inner class PresenterBinder : PresenterField<ProfileFragment>("presenter", null, ProfilePresenter::class.java) {
        override fun bind(target: ProfileFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(delegateTag: ProfileFragment): MvpPresenter<*> {
            return ProfilePresenter()
        }
    }
}
