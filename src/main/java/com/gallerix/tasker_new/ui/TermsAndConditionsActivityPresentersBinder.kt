/*
 * Connects TermsAndConditionsActivity to Moxy. getPresenterFields reports the single presenter
 * field, and its binder creates the presenter through the activity's providePresenter and assigns
 * it to the activity's presenter property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.TermsAndConditionsPresenter

class `TermsAndConditionsActivity$$PresentersBinder` :
    moxy.PresenterBinder<TermsAndConditionsActivity>() {

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in TermsAndConditionsActivity>> {
        return mutableListOf<moxy.presenter.PresenterField<in TermsAndConditionsActivity>>(
            PresenterBinder()
        )
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<TermsAndConditionsActivity>(
        "presenter",
        null, TermsAndConditionsPresenter::class.java
    ) {
        override fun bind(target: TermsAndConditionsActivity, presenter: moxy.MvpPresenter<*>?) {
            // The cast relies on the stored presenter being a TermsAndConditionsPresenter, the
            // class given to the field constructor.
            target.presenter = presenter as TermsAndConditionsPresenter
        }

        override fun providePresenter(delegateTag: TermsAndConditionsActivity): moxy.MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
