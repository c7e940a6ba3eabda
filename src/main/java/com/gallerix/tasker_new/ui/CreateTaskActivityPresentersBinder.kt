/*
 * Connects CreateTaskActivity's presenter field to Moxy. Its one field entry builds the presenter
 * through the activity's providePresenter and writes it back into the activity's presenter
 * property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.CreateTaskPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CreateTaskActivity$$PresentersBinder` : moxy.PresenterBinder<CreateTaskActivity>() {

    inner class PresenterBinder : PresenterField<CreateTaskActivity>(
        "presenter",
        null,
        CreateTaskPresenter::class.java
    ) {
        override fun bind(target: CreateTaskActivity, presenter: MvpPresenter<*>?) {
            // A null presenter or one of another type fails this cast.
            target.presenter = presenter as CreateTaskPresenter
        }

        override fun providePresenter(delegateTag: CreateTaskActivity): MvpPresenter<*> =
            delegateTag.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in CreateTaskActivity>> =
        mutableListOf(PresenterBinder())
}
