/*
 * Earnings totals for a week and a month, either possibly null.
 */
package com.gallerix.tasker_new.model.dto

data class EarningSummaryResponse(
    val week: Float?,
    val month: Float?
)
