/*
 * Plain push notification payload with only a nullable title and description.
 */
package com.gallerix.tasker_new.model.push_notifications

data class DefaultNotification(
    val title: String?,
    val description: String?
)
