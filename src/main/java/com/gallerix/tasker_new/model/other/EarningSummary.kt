/*
 * Pairs a weekly earnings total with a monthly one, both as floats.
 */
package com.gallerix.tasker_new.model.other

data class EarningSummary(
    val week: Float,
    val month: Float
)
