/*
 * Tells Moxy how to fill MenuDialog's presenter: it reports one presenter field that creates a
 * ProfilePresenter and assigns it to the dialog.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.ProfilePresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Looked up by Moxy through its generated class name
@Suppress("DEPRECATION", "unused")
class `MenuDialog$$PresentersBinder` : moxy.PresenterBinder<MenuDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MenuDialog>> {
        val presenterBinders = ArrayList<PresenterField<in  MenuDialog>>(1)
        presenterBinders += PresenterBinder()
        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<MenuDialog>("presenter", null, ProfilePresenter::class.java) {
        override fun bind(dialog: MenuDialog, presenter: MvpPresenter<*>) {
            // The unchecked cast relies on providePresenter below supplying a ProfilePresenter.
            dialog.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(dialog: MenuDialog): MvpPresenter<*> {

            // A new presenter with no arguments is created whenever Moxy asks for one.
            return ProfilePresenter()
        }
    }
}
