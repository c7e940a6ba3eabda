/*
 * Connects the fragment's presenter property to Moxy. The single field descriptor gets the
 * presenter from the fragment's providePresenter, and bind writes it back, cast to
 * SkillListNewTaskPresenter. Both presenters that providePresenter can return must therefore be of
 * that type.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.SkillListNewTaskPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SkillListNewTaskFragment$$PresentersBinder` : moxy.PresenterBinder<SkillListNewTaskFragment>() {

    inner class PresenterBinder : PresenterField<SkillListNewTaskFragment>(
        "presenter", null, SkillListNewTaskPresenter::class.java
    ) {
        override fun bind(target: SkillListNewTaskFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SkillListNewTaskPresenter
        }
        override fun providePresenter(target: SkillListNewTaskFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SkillListNewTaskFragment>> {
        return mutableListOf(PresenterBinder())
    }
}
