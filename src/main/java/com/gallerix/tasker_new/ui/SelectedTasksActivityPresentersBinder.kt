/*
 * Connects SelectedTasksActivity to Moxy by hand. It declares one presenter field and builds that
 * presenter through the activity's providePresenter, so the intent extras are used. It then stores
 * the instance Moxy hands back into the activity's presenter property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.CreateTaskPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy looks this class up by name, so it keeps the generated binder name.
class `SelectedTasksActivity$$PresentersBinder` : moxy.PresenterBinder<SelectedTasksActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SelectedTasksActivity>> {
        return mutableListOf<PresenterField<in SelectedTasksActivity>>().apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder :
        PresenterField<SelectedTasksActivity>(
            "presenter",
            null,
            CreateTaskPresenter::class.java
        ) {

        override fun bind(target: SelectedTasksActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the field is registered with CreateTaskPresenter as its
            // class.
            target.presenter = presenter as CreateTaskPresenter
        }

        override fun providePresenter(delegateTag: SelectedTasksActivity): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }


    }

}
