/*
 * Moxy binder for SearchSkillsActivity: it reports one presenter field, named presenter, and
 * supplies a new SearchSkillsPresenter when Moxy asks for one. It stores the instance it is given
 * into the activity's lateinit property, casting it to SearchSkillsPresenter.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.SearchSkillsPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SearchSkillsActivity$$PresentersBinder`: moxy.PresenterBinder<SearchSkillsActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SearchSkillsActivity>> = mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SearchSkillsActivity>("presenter", null, SearchSkillsPresenter::class.java) {
        override fun bind(target: SearchSkillsActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SearchSkillsPresenter
        }
        override fun providePresenter(delegateTarget: SearchSkillsActivity): MvpPresenter<*> = SearchSkillsPresenter()
    }
}
