/*
 * Lets Moxy bind a SplashPresenter into SplashActivity. The single presenter field is reported by
 * getPresenterFields. The presenter is created directly, and bind assigns it to the activity's
 * lateinit property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.SplashPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SplashActivity$$PresentersBinder` : moxy.PresenterBinder<SplashActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SplashActivity>> {
        val fields = ArrayList<PresenterField<in SplashActivity>>(1)
        // Exactly one field, matching the list's initial capacity.
        fields.add(PresenterBinder())
        return fields
    }

    /**
     * Класс, который обеспечивает связывание презентера с view
     */
    inner class PresenterBinder(
        ) : PresenterField<SplashActivity>(
                "presenter",
                null,
                SplashPresenter::class.java
            ) {
        override fun bind(target: SplashActivity, presenter: MvpPresenter<*>?) {
            // The cast throws if the presenter is null or of another type.
            target.presenter = presenter as SplashPresenter
        }

        /**
         * Uses the no-argument constructor, since SplashPresenter needs no intent data.
         */
        override fun providePresenter(delegateTag: SplashActivity) = SplashPresenter()
    }
}
