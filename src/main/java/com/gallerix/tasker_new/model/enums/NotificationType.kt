/*
 * Lists the notification channels, each with a string resource for its label.
 */
package com.gallerix.tasker_new.model.enums

import com.gallerix.tasker_new.R

enum class NotificationType {

    PUSH {
        override val stringRes: Int
            get() = R.string.title_push_notification
    },
    EMAIL {
        override val stringRes: Int
            get() = R.string.title_email
    },
    SMS {
        override val stringRes: Int
            get() = R.string.title_sms
    };

    abstract val stringRes: Int
}
