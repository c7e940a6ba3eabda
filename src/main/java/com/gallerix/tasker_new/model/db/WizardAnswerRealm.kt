/*
 * Copies one question-and-answer pair from the DTO. A missing question or answer becomes an empty
 * string, so neither field ever holds null.
 */
package com.gallerix.tasker_new.model.db

import com.gallerix.tasker_new.model.dto.WizardQuestionAnswerDto
import io.realm.RealmObject
import java.io.Serializable

/**
 * One question of a task's wizard with the customer's answer.
 */
open class WizardAnswerRealm : RealmObject(), Serializable {
    var question: String = ""
    var answer: String = ""

    companion object {
        fun fromDTO(dto: WizardQuestionAnswerDto): WizardAnswerRealm {
            return WizardAnswerRealm().apply {
                question = dto.question ?: ""
                answer = dto.answer ?: ""
            }
        }
    }
}
