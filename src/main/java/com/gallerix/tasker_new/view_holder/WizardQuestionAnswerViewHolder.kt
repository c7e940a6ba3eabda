/*
 * Question-and-answer row in a vertically connected list: the connector line above is removed on
 * the first row and the one below on the last, so the chain starts and ends at the outer rows.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.local.WizardQuestionAnswer
import kotlinx.android.synthetic.main.item_wizard_question_answer.view.*

class WizardQuestionAnswerViewHolder(itemView: View): BaseViewHolder(itemView) {
    companion object {
        const val LAYOUT = R.layout.item_wizard_question_answer
    }

    fun bind(answer: WizardQuestionAnswer, isFirst: Boolean, isLast: Boolean) {
        itemView.apply {
            tvQuestion.text = answer.question
            tvAnswer.text = answer.answer
            setupLineVisibilities(!isFirst, !isLast)
        }
    }

    private fun setupLineVisibilities(isVisibleTopLine: Boolean, isVisibleBottomLine: Boolean) {
        itemView.apply {
            // GONE rather than INVISIBLE also removes the line's layout space.
            topLine.visibility = if (isVisibleTopLine) View.VISIBLE else View.GONE
            bottomLine.visibility = if (isVisibleBottomLine) View.VISIBLE else View.GONE
        }
    }
}
