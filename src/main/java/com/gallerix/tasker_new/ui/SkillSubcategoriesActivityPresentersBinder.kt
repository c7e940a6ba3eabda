/*
 * Binds the presenter of SkillSubcategoriesActivity for Moxy: it declares one presenter field
 * named "presenter", builds its value through the activity's providePresenter so that the intent
 * action picks the concrete class, and assigns the result to the activity's lateinit field.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.BaseSkillSubcategoriesPresenter
import java.util.ArrayList

class `SkillSubcategoriesActivity$$PresentersBinder`: moxy.PresenterBinder<SkillSubcategoriesActivity>() {
	override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in SkillSubcategoriesActivity>> {
		val presenters = ArrayList<moxy.presenter.PresenterField<in SkillSubcategoriesActivity>>(1)
		presenters.add(PresenterBinder())
		return presenters
	}

	inner class PresenterBinder : moxy.presenter.PresenterField<SkillSubcategoriesActivity>("presenter", null, BaseSkillSubcategoriesPresenter::class.java) {
		override fun bind(target: SkillSubcategoriesActivity, presenter: moxy.MvpPresenter<*>?) {
			target.presenter = presenter as BaseSkillSubcategoriesPresenter
		}

		override fun providePresenter(delegateTarget: SkillSubcategoriesActivity): moxy.MvpPresenter<*> {
			return delegateTarget.providePresenter() as moxy.MvpPresenter<*>
		}
	}
}
