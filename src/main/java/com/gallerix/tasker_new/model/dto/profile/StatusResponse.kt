package com.gallerix.tasker_new.model.dto.profile

/**
 * The account status alone: NEW, MODERATING, ACTIVE, BLOCKED or DEACTIVATED.
 */
data class StatusResponse(val status: String)
