/*
 * Holds a single non-null Long timestamp as an immutable data class.
 */
package com.gallerix.tasker_new.model.dto

data class ServerTimestampResponse(val timestamp: Long)
