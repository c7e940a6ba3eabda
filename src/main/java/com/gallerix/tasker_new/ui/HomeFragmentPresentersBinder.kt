/*
 * Lets Moxy fill HomeFragment's presenter field. There is one field entry named "presenter" with a
 * null tag, providePresenter creates a HomePresenter, and bind casts the instance Moxy hands back
 * and stores it in the fragment.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.HomePresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `HomeFragment$$PresentersBinder` : moxy.PresenterBinder<HomeFragment>() {

    override fun getPresenterFields() =
            arrayListOf<PresenterField<in HomeFragment>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<HomeFragment>(
            "presenter", null, HomePresenter::class.java
    ) {

        override fun bind(fragment: HomeFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as HomePresenter
        }

        override fun providePresenter(fragment: HomeFragment): MvpPresenter<*> =
                HomePresenter()
    }
}
