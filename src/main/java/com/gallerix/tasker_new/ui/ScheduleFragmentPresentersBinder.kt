/*
 * Moxy binder for ScheduleFragment: it declares the single presenter field named presenter,
 * creates a fresh SchedulePresenter whenever Moxy needs one, and writes the instance Moxy hands
 * back into the fragment's lateinit property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.SchedulePresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ScheduleFragment$$PresentersBinder`: moxy.PresenterBinder<ScheduleFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ScheduleFragment>> = mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ScheduleFragment>("presenter", null, SchedulePresenter::class.java) {
        override fun bind(target: ScheduleFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SchedulePresenter
        }
        override fun providePresenter(delegateTarget: ScheduleFragment): MvpPresenter<*> = SchedulePresenter()
    }
}
