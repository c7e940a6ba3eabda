/*
 * Connects ProfileDetailsActivity's presenter field to Moxy. getPresenterFields returns one field
 * descriptor: its providePresenter creates a new ProfileDetailsPresenter, and its bind stores that
 * presenter in target.presenter.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.ProfileDetailsPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProfileDetailsActivity$$PresentersBinder` : moxy.PresenterBinder<ProfileDetailsActivity>() {
    override fun getPresenterFields(): kotlin.collections.MutableList<PresenterField<in ProfileDetailsActivity>> = kotlin.collections.mutableListOf(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<ProfileDetailsActivity>("presenter", null, ProfileDetailsPresenter::class.java) {
        override fun bind(target: ProfileDetailsActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            target.presenter = presenter as ProfileDetailsPresenter
        }
        override fun providePresenter(delegateTag: ProfileDetailsActivity): MvpPresenter<*> = ProfileDetailsPresenter()
    }
}
