/*
 * Lets Moxy bind a presenter into SkillsNewTaskActivity. getPresenterFields reports the single
 * presenter field. For that field, Moxy creates the presenter through the activity's own
 * providePresenter, so intent extras reach it. bind then stores the instance in the activity's
 * lateinit property.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.SkillsNewTaskPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SkillsNewTaskActivity$$PresentersBinder` : moxy.PresenterBinder<SkillsNewTaskActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SkillsNewTaskActivity>> {
        // Capacity 1 matches the single presenter field added below.
        val fields = ArrayList<PresenterField<in SkillsNewTaskActivity>>(1)
        fields.add(PresenterBinder())
        return fields
    }

    /**
     * Класс, который обеспечивает связывание презентера с view
     */
    inner class PresenterBinder(
        ) : PresenterField<SkillsNewTaskActivity>(
                "presenter",
                null,
                SkillsNewTaskPresenter::class.java
            ) {
        override fun bind(target: SkillsNewTaskActivity, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy hands over null or a presenter of another type.
            target.presenter = presenter as SkillsNewTaskPresenter
        }

        /**
         * Delegates to the activity so the presenter gets its category id, subcategory name and
         * order id from the intent.
         */
        override fun providePresenter(delegateTag: SkillsNewTaskActivity) = delegateTag.providePresenter()
    }
}
