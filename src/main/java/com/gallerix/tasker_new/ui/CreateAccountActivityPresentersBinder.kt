/*
 * Lets Moxy fill CreateAccountActivity's presenter field. getPresenterFields returns a single
 * field entry named "presenter" for CreateAccountPresenter. Moxy calls providePresenter to create
 * the instance through the activity's own factory, then calls bind to assign it to the lateinit
 * property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.CreateAccountPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CreateAccountActivity$$PresentersBinder` : moxy.PresenterBinder<CreateAccountActivity>() {
    override fun getPresenterFields(): List<PresenterField<in CreateAccountActivity>> = arrayListOf<PresenterField<in CreateAccountActivity>>().apply {
        add(PresenterBinder())
    }


    inner class PresenterBinder : moxy.presenter.PresenterField<CreateAccountActivity>(
        "presenter",
        null,
        CreateAccountPresenter::class.java
    ) {
        override fun bind(target: CreateAccountActivity, presenter: MvpPresenter<*>) {
            // The cast holds as long as providePresenter keeps returning a CreateAccountPresenter.
            target.presenter = presenter as CreateAccountPresenter
        }

        override fun providePresenter(target: CreateAccountActivity): MvpPresenter<*> =
            target.providePresenter()
    }

}
