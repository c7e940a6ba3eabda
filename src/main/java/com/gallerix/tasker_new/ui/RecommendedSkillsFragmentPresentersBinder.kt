/*
 * Registers RecommendedSkillsFragment's "presenter" field with Moxy. Unlike the profile binder,
 * its provider calls the fragment's own providePresenter, so the presenter is built from the
 * category and subcategory in the arguments. bind casts the instance and assigns it to the field.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.RecommendedSkillsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RecommendedSkillsFragment$$PresentersBinder` : moxy.PresenterBinder<RecommendedSkillsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RecommendedSkillsFragment>> {
        return mutableListOf(
            PresenterBinder()
        )
    }
    inner class PresenterBinder : PresenterField<RecommendedSkillsFragment>("presenter", null, RecommendedSkillsPresenter::class.java) {
        override fun bind(target: RecommendedSkillsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RecommendedSkillsPresenter
        }

        /**
         * The fragment's arguments must already be set when Moxy calls this, or the fallback
         * values are used.
         */
        override fun providePresenter(delegateTag: RecommendedSkillsFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
