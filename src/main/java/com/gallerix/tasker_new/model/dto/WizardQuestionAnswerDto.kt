/*
 * Holds one question with its answer text, both nullable and mutable.
 */
package com.gallerix.tasker_new.model.dto

data class WizardQuestionAnswerDto(
    var question: String?,
    var answer: String?,
)
