/*
 * STAND-IN: the device's Google Play services, which issue Firebase Messaging's push token from
 * Google's servers (not reachable here, so the real library gets no token). Hands the app a token
 * as Play services does: the NEW_TOKEN intent, handled by the real FirebaseMessagingService code
 * of the app's messaging service (the one that takes com.google.firebase.MESSAGING_EVENT).
 */
package com.gallerix.tasker_new.stubs.host

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import org.robolectric.Robolectric

object PushTokenStandIn {

    fun issueToken(context: Context, token: String) {
        val service = context.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0
        ).single().serviceInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(service.name) as Class<FirebaseMessagingService>
        Robolectric.buildService(type).create().get().handleIntent(
            Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token)
        )
    }
}
