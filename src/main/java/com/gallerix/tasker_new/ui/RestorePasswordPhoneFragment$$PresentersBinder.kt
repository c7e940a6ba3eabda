/*
 * Gives moxy the single presenter field of RestorePasswordPhoneFragment, keyed by "presenter".
 * Unlike the other restore steps, its providePresenter builds RestorePasswordPhonePresenter
 * directly with no arguments and never calls back into the fragment. bind casts the delivered
 * instance into the fragment's presenter property.
 */
package com.gallerix.tasker_new.ui

class `RestorePasswordPhoneFragment$$PresentersBinder` :
        moxy.PresenterBinder<com.gallerix.tasker_new.ui.RestorePasswordPhoneFragment>() {

    inner class PresenterBinder : moxy.presenter.PresenterField<com.gallerix.tasker_new.ui.RestorePasswordPhoneFragment>("presenter", null, com.gallerix.tasker_new.presenter.RestorePasswordPhonePresenter::class.java) {
        override fun bind(target: com.gallerix.tasker_new.ui.RestorePasswordPhoneFragment, presenter: moxy.MvpPresenter<*>) {
            // A presenter of any other class makes this cast throw ClassCastException.
            target.presenter = presenter as com.gallerix.tasker_new.presenter.RestorePasswordPhonePresenter
        }

        override fun providePresenter(delegateTag: com.gallerix.tasker_new.ui.RestorePasswordPhoneFragment): moxy.MvpPresenter<*> {
            return com.gallerix.tasker_new.presenter.RestorePasswordPhonePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in com.gallerix.tasker_new.ui.RestorePasswordPhoneFragment>> {
        return mutableListOf<moxy.presenter.PresenterField<in com.gallerix.tasker_new.ui.RestorePasswordPhoneFragment>>(PresenterBinder())
    }
}
