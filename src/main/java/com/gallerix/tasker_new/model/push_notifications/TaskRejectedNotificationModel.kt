/*
 * Wraps a nullable TaskRejectedNotification under the payload's model key.
 */
package com.gallerix.tasker_new.model.push_notifications

data class TaskRejectedNotificationModel(
    val model: TaskRejectedNotification?
)
