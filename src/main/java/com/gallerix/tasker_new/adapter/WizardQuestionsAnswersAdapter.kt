/*
 * Shows the wizard answers one row each, telling every row whether it opens or closes the list.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.model.local.WizardQuestionAnswer
import com.gallerix.tasker_new.view_holder.WizardQuestionAnswerViewHolder

/** The customer's answers to the service wizard, as a timeline of question and answer. */
class WizardQuestionsAnswersAdapter(
    private val answers: List<WizardQuestionAnswer>
) : BaseRecyclerViewAdapter<WizardQuestionAnswerViewHolder>() {

    override fun getItemCount() = answers.size

    override fun getItemViewType(position: Int) = WizardQuestionAnswerViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WizardQuestionAnswerViewHolder(buildView(parent, viewType))

    override fun onBindViewHolder(holder: WizardQuestionAnswerViewHolder, position: Int) {
        // With a single answer both flags are true. The row can then leave off the timeline at
        // both ends.
        holder.bind(answers[position], position == 0, position == answers.size - 1)
    }
}
