/*
 * Moxy binder for NoToolsSkillsFragment. It declares one field named "presenter" with a null tag.
 * It obtains the presenter from the fragment's own providePresenter, so the presenter is built
 * from the fragment's arguments instead of a no-argument constructor.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.NoToolsSkillsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Generated code. Do note edit!

class `NoToolsSkillsFragment$$PresentersBinder` : moxy.PresenterBinder<NoToolsSkillsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in NoToolsSkillsFragment>> {
        val presenters = ArrayList<PresenterField<in NoToolsSkillsFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
    inner class PresenterBinder : PresenterField<NoToolsSkillsFragment>("presenter", null, NoToolsSkillsPresenter::class.java) {
        override fun bind(target: NoToolsSkillsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with NoToolsSkillsPresenter::class.
            target.presenter = presenter as NoToolsSkillsPresenter
        }

        override fun providePresenter(target: NoToolsSkillsFragment): MvpPresenter<*> {
            // This delegates to the @ProvidePresenter method, so a fragment with no arguments
            // yields a presenter with -1 and an empty string.
            val presenter = target.providePresenter()

            return presenter
        }
    }
}
