/*
 * Lets Moxy bind a SupportPresenter into SupportActivity. getPresenterFields reports the one
 * presenter field. The presenter is created through the activity's providePresenter so it receives
 * the complaint type and order id. bind then assigns it to the lateinit property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.SupportPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SupportActivity$$PresentersBinder` : moxy.PresenterBinder<SupportActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SupportActivity>> {
        val fields = ArrayList<PresenterField<in SupportActivity>>(1)
        // The single field matches the initial capacity of one.
        fields.add(PresenterBinder())
        return fields
    }

    /**
     * Класс, который обеспечивает связывание презентера с view
     */
    inner class PresenterBinder(
        ) : PresenterField<SupportActivity>(
                "presenter",
                null,
                SupportPresenter::class.java
            ) {
        override fun bind(target: SupportActivity, presenter: MvpPresenter<*>?) {
            // The cast throws when the presenter is null or not a SupportPresenter.
            target.presenter = presenter as SupportPresenter
        }

        /**
         * Delegates to the activity, which reads the complaint type and order id from its intent.
         */
        override fun providePresenter(delegateTag: SupportActivity) = delegateTag.providePresenter()
    }
}
