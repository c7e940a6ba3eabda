/*
 * Gives moxy the single presenter field of RestorePasswordCodeVerificationFragment, keyed by
 * "presenter". Its providePresenter calls the fragment's own providePresenter(), so the phone and
 * session in the fragment's arguments reach the new presenter. Its bind writes the instance moxy
 * hands back into the fragment's presenter property.
 */
package com.gallerix.tasker_new.ui

class `RestorePasswordCodeVerificationFragment$$PresentersBinder` :
        moxy.PresenterBinder<com.gallerix.tasker_new.ui.RestorePasswordCodeVerificationFragment>() {

    inner class PresenterBinder : moxy.presenter.PresenterField<com.gallerix.tasker_new.ui.RestorePasswordCodeVerificationFragment>("presenter", null, com.gallerix.tasker_new.presenter.RestorePasswordCodeVerificationPresenter::class.java) {
        /**
         * If moxy delivers a presenter of any other class, this unchecked cast throws
         * ClassCastException.
         */
        override fun bind(target: com.gallerix.tasker_new.ui.RestorePasswordCodeVerificationFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as com.gallerix.tasker_new.presenter.RestorePasswordCodeVerificationPresenter
        }

        override fun providePresenter(delegateTag: com.gallerix.tasker_new.ui.RestorePasswordCodeVerificationFragment): moxy.MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in com.gallerix.tasker_new.ui.RestorePasswordCodeVerificationFragment>> {
        return mutableListOf<moxy.presenter.PresenterField<in com.gallerix.tasker_new.ui.RestorePasswordCodeVerificationFragment>>(PresenterBinder())
    }
}
