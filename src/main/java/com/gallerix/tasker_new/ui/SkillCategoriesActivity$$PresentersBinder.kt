/*
 * Connects the activity's presenter property to Moxy. getPresenterFields returns one field
 * descriptor. Moxy gets the presenter from the activity's own providePresenter, then bind writes
 * it into the activity's presenter property. The cast to BaseSkillCategoriesPresenter means any
 * presenter that is returned must be of that type.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.BaseSkillCategoriesPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SkillCategoriesActivity$$PresentersBinder` : moxy.PresenterBinder<SkillCategoriesActivity>() {

    inner class PresenterBinder : PresenterField<SkillCategoriesActivity>(
        "presenter", null, BaseSkillCategoriesPresenter::class.java
    ) {
        override fun bind(target: SkillCategoriesActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BaseSkillCategoriesPresenter
        }
        override fun providePresenter(target: SkillCategoriesActivity): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SkillCategoriesActivity>> {
        return mutableListOf(PresenterBinder())
    }
}
