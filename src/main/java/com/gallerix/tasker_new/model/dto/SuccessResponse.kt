/*
 * Holds one non-null Boolean success flag in a data class.
 */
package com.gallerix.tasker_new.model.dto

data class SuccessResponse(val success: Boolean)
