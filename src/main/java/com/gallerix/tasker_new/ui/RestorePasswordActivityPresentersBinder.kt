/*
 * Registers RestorePasswordActivity's "presenter" field with Moxy. Its provider creates a
 * RestorePasswordPresenter with no arguments, so the intent type does not reach it here, and bind
 * casts the instance into the activity's field.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.RestorePasswordPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RestorePasswordActivity$$PresentersBinder` : moxy.PresenterBinder<RestorePasswordActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RestorePasswordActivity>> {
        return mutableListOf(
            PresenterBinder()
        )
    }
    inner class PresenterBinder : PresenterField<RestorePasswordActivity>("presenter", null, RestorePasswordPresenter::class.java) {
        override fun bind(target: RestorePasswordActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RestorePasswordPresenter
        }

        override fun providePresenter(delegateTag: RestorePasswordActivity): MvpPresenter<*> {
            return RestorePasswordPresenter()
        }
    }
}
