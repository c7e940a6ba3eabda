package com.gallerix.tasker_new.cloud_messages

import com.google.firebase.messaging.FirebaseMessagingService

/**
 * Firebase Messaging hands each push token that it issues for this device here; PushHelper keeps
 * it and registers it with the server.
 */
class PushTokenService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        NotificationInjectHelper().pushHelper.onNewToken(token)
    }
}
