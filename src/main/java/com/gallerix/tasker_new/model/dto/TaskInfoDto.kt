/*
 * Pairs a service with its wizard question-and-answer list; both may be null.
 */
package com.gallerix.tasker_new.model.dto

data class TaskInfoDto(
    val model: ServiceDto?,
    val wizard: List<WizardQuestionAnswerDto>?
)
