/*
 * Question and answer pair that converts to and from its DTO, turning null DTO fields into empty
 * strings on the way in.
 */
package com.gallerix.tasker_new.model.local

import com.gallerix.tasker_new.model.dto.WizardQuestionAnswerDto

data class WizardQuestionAnswer(
    var question: String = "",
    var answer: String = ""
) {

    companion object {
        fun fromDto(dto: WizardQuestionAnswerDto): WizardQuestionAnswer {
            return WizardQuestionAnswer(question = dto.question ?: "", answer = dto.answer ?: "")
        }
    }

    fun toDto() = WizardQuestionAnswerDto(question, answer)
}
