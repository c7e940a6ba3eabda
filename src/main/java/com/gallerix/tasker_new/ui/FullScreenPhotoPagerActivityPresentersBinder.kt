/*
 * Lets Moxy fill FullScreenPhotoPagerActivity's presenter field. getPresenterFields returns one
 * entry named "presenter" with a null tag, providePresenter creates a new
 * FullScreenPhotoPagerPresenter when Moxy needs one, and bind writes the instance Moxy returns
 * into the activity.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.FullScreenPhotoPagerPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FullScreenPhotoPagerActivity$$PresentersBinder` : moxy.PresenterBinder<FullScreenPhotoPagerActivity>() {

    override fun getPresenterFields() =
        arrayListOf<PresenterField<in FullScreenPhotoPagerActivity>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<FullScreenPhotoPagerActivity>(
        "presenter", null, FullScreenPhotoPagerPresenter::class.java
    ) {

        override fun bind(activity: FullScreenPhotoPagerActivity, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes back the presenter that providePresenter made for this
            // field.
            activity.presenter = presenter as FullScreenPhotoPagerPresenter
        }

        override fun providePresenter(activity: FullScreenPhotoPagerActivity): MvpPresenter<*> =
            FullScreenPhotoPagerPresenter()
    }
}
