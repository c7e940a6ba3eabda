/*
 * Gives moxy the single presenter field of RestorePasswordNewPasswordFragment, keyed by
 * "presenter". providePresenter delegates to the fragment, so the session in its arguments reaches
 * the new presenter. bind casts the instance moxy delivers and stores it in the fragment's
 * presenter property.
 */
package com.gallerix.tasker_new.ui

class `RestorePasswordNewPasswordFragment$$PresentersBinder` :
        moxy.PresenterBinder<com.gallerix.tasker_new.ui.RestorePasswordNewPasswordFragment>() {

    inner class PresenterBinder : moxy.presenter.PresenterField<com.gallerix.tasker_new.ui.RestorePasswordNewPasswordFragment>("presenter", null, com.gallerix.tasker_new.presenter.RestorePasswordNewPasswordPresenter::class.java) {
        /**
         * A presenter of any other class makes this cast throw ClassCastException.
         */
        override fun bind(target: com.gallerix.tasker_new.ui.RestorePasswordNewPasswordFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as com.gallerix.tasker_new.presenter.RestorePasswordNewPasswordPresenter
        }

        override fun providePresenter(delegateTag: com.gallerix.tasker_new.ui.RestorePasswordNewPasswordFragment): moxy.MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in com.gallerix.tasker_new.ui.RestorePasswordNewPasswordFragment>> {
        return mutableListOf<moxy.presenter.PresenterField<in com.gallerix.tasker_new.ui.RestorePasswordNewPasswordFragment>>(PresenterBinder())
    }
}
