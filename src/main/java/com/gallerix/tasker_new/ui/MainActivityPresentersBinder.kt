/*
 * Supplies Moxy with the single presenter field of MainActivity: providePresenter builds a
 * MainPresenter and bind stores it in the activity's presenter property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.MainPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MainActivity$$PresentersBinder` :
        moxy.PresenterBinder<MainActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MainActivity>> {
        val presenterFields: MutableList<PresenterField<in MainActivity>> = ArrayList( 1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }
    inner class PresenterBinder : PresenterField<MainActivity>
    (
            "presenter",
            null,
            MainPresenter::class.java
    ) {

        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            target.presenter = presenter as MainPresenter
        }

        override fun providePresenter(activity: MainActivity): MvpPresenter<*> {

            // Builds a new instance with no arguments on each call.
            return MainPresenter()
        }


    }
}
