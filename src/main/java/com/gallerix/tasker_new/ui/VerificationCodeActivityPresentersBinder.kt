/*
 * Hooks VerificationCodeActivity's presenter field into Moxy as a single field, tagged "presenter"
 * and typed VerificationCodePresenter.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.VerificationCodePresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `VerificationCodeActivity$$PresentersBinder` : moxy.PresenterBinder<VerificationCodeActivity>() {

  inner class PresenterBinder : PresenterField<VerificationCodeActivity>(
    "presenter",
    null,
    VerificationCodePresenter::class.java
  ) {
    override fun bind(activity: VerificationCodeActivity, presenter: MvpPresenter<*>) {
      activity.presenter = presenter as VerificationCodePresenter
    }

    /**
     * Creation goes through the activity's providePresenter, so missing session or code extras
     * throw there. bind then casts and stores the result.
     */
    override fun providePresenter(activity: VerificationCodeActivity): MvpPresenter<*> =
      activity.providePresenter()
  }

  override fun getPresenterFields(): MutableList<PresenterField<in VerificationCodeActivity>> {
    val list = ArrayList<PresenterField<in VerificationCodeActivity>>(1)
    list.add(PresenterBinder())
    return list
  }
}
