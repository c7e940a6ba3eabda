/*
 * A notification switch changed: the listener gets the settings, the notification type and its new
 * checked state.
 */
package com.gallerix.tasker_new.interfaces

import com.gallerix.tasker_new.model.db.NotificationSettingsRealm
import com.gallerix.tasker_new.model.enums.NotificationType

interface OnNotificationCheckedChangeListener {
    fun onNotificationSettingsChecked(notificationSettings: NotificationSettingsRealm, type: NotificationType, isChecked: Boolean)
}
