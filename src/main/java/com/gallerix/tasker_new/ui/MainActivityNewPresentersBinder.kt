/*
 * Supplies Moxy with the single presenter field of MainActivityNew: providePresenter builds a
 * MainNewPresenter and bind stores it in the activity's presenter property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.MainNewPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MainActivityNew$$PresentersBinder` :
        moxy.PresenterBinder<MainActivityNew>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MainActivityNew>> {
        val presenterFields: MutableList<PresenterField<in MainActivityNew>> = ArrayList( 1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }
    inner class PresenterBinder : PresenterField<MainActivityNew>
    (
            "presenter",
            null,
            MainNewPresenter::class.java
    ) {

        override fun bind(target: MainActivityNew, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            target.presenter = presenter as MainNewPresenter
        }

        override fun providePresenter(man: MainActivityNew): MvpPresenter<*> {

            // Builds a new instance with no arguments on each call.
            return MainNewPresenter()
        }


    }
}
