package com.gallerix.tasker_new.cloud_messages

import android.util.Log
import com.gallerix.tasker_new.Preferences
import com.gallerix.tasker_new.model.dto.profile.RegisterDeviceRequest
import com.gallerix.tasker_new.network.RestApi
import com.gallerix.tasker_new.utils.isUserLoggedIn
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Registers the device's push token with the server for the signed-in tasker. Each call builds
 * its RestApi, so it goes to the server configured at that time.
 */
@Singleton
class PushHelper @Inject constructor(val preferences: Preferences, private val restApi: Provider<RestApi>) {

    /**
     * Does nothing until there is a session. Without a stored token it asks Firebase Messaging
     * for the device's token (logout deletes the old one).
     */
    fun tryToUpdatePushToken() {
        val token = preferences.pushToken
        if (!isUserLoggedIn(preferences)) return
        if (token.isEmpty()) {
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener(::onNewToken)
                .addOnFailureListener { Log.w("PushHelper", "no push token from Firebase Messaging", it) }
            return
        }
        restApi.get().profileService.registerDevice(RegisterDeviceRequest("android", token, preferences.language))
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { Log.w("PushHelper", "push token not registered", it) })
    }

    /** Keeps the token that the push SDK issued and registers it. */
    fun onNewToken(token: String) {
        preferences.pushToken = token
        tryToUpdatePushToken()
    }
}
