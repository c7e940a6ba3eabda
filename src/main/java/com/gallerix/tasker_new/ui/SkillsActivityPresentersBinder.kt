/*
 * Binds the presenter of SkillsActivity for Moxy: one field named "presenter" whose
 * SkillsPresenter the activity's providePresenter builds from the intent extras, and which bind
 * assigns to the activity's lateinit field.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.SkillsPresenter
import java.util.ArrayList

class `SkillsActivity$$PresentersBinder`: moxy.PresenterBinder<SkillsActivity>() {
	override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in SkillsActivity>> {
		val presenters = ArrayList<moxy.presenter.PresenterField<in SkillsActivity>>(1)
		presenters.add(PresenterBinder())
		return presenters
	}

	inner class PresenterBinder : moxy.presenter.PresenterField<SkillsActivity>("presenter", null, SkillsPresenter::class.java) {
		override fun bind(target: SkillsActivity, presenter: moxy.MvpPresenter<*>?) {
			target.presenter = presenter as SkillsPresenter
		}

		override fun providePresenter(delegateTarget: SkillsActivity): moxy.MvpPresenter<*> {
			return delegateTarget.providePresenter() as moxy.MvpPresenter<*>
		}
	}
}
