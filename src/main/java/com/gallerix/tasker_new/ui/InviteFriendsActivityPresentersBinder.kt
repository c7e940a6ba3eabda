/*
 * Lets Moxy fill InviteFriendsActivity's presenter field. getPresenterFields lists one entry named
 * "presenter" with a null tag, providePresenter creates an InviteFriendsPresenter on demand, and
 * bind casts the instance Moxy provides and stores it in the activity.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.InviteFriendsPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `InviteFriendsActivity$$PresentersBinder` : moxy.PresenterBinder<InviteFriendsActivity>() {

    override fun getPresenterFields() =
        arrayListOf<PresenterField<in InviteFriendsActivity>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<InviteFriendsActivity>(
        "presenter", null, InviteFriendsPresenter::class.java
    ) {

        override fun bind(activity: InviteFriendsActivity, presenter: MvpPresenter<*>) {
            activity.presenter = presenter as InviteFriendsPresenter
        }

        override fun providePresenter(activity: InviteFriendsActivity): MvpPresenter<*> =
            InviteFriendsPresenter()
    }
}
