/*
 * Wires DeactivatedAccountActivity into Moxy. getPresenterFields reports one field named
 * "presenter" with no tag. providePresenter builds a new DeactivatedAccountPresenter, and bind
 * casts the presenter Moxy hands over and stores it in the activity's lateinit field.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.DeactivatedAccountPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DeactivatedAccountActivity$$PresentersBinder`() : moxy.PresenterBinder<DeactivatedAccountActivity>() {


        override fun getPresenterFields(): MutableList<PresenterField<in DeactivatedAccountActivity>> {
            var fields: MutableList<PresenterField<in DeactivatedAccountActivity>> = mutableListOf()
            fields.add(PresenterBinder())
            return fields
        }


        inner class PresenterBinder : PresenterField<DeactivatedAccountActivity>(
            "presenter", null, DeactivatedAccountPresenter::class.java
        ) {
            override fun bind(activity: DeactivatedAccountActivity, presenter: MvpPresenter<*>?) {
                // The cast throws if the presenter is null or of another type.
                activity.presenter = presenter as DeactivatedAccountPresenter
            }

            override fun providePresenter(activity: DeactivatedAccountActivity): MvpPresenter<*> {
                return DeactivatedAccountPresenter()
            }
        }

    }
