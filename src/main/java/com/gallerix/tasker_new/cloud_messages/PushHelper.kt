package com.gallerix.tasker_new.cloud_messages

import android.util.Log
import com.gallerix.tasker_new.Preferences
import com.gallerix.tasker_new.model.dto.profile.RegisterDeviceRequest
import com.gallerix.tasker_new.network.RestApi
import com.gallerix.tasker_new.utils.isUserLoggedIn
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Registers the device's push token with the server for the signed-in tasker.
 */
@Singleton
class PushHelper @Inject constructor(val preferences: Preferences, private val restApi: RestApi) {

    /**
     * Does nothing until there is both a session and a push token.
     */
    fun tryToUpdatePushToken() {
        val token = preferences.pushToken
        if (!isUserLoggedIn(preferences) || token.isEmpty()) return
        restApi.profileService.registerDevice(RegisterDeviceRequest("android", token, preferences.language))
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { Log.w("PushHelper", "push token not registered", it) })
    }
}
