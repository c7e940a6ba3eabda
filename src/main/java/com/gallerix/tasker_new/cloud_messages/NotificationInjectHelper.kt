package com.gallerix.tasker_new.cloud_messages

import com.gallerix.tasker_new.App
import com.gallerix.tasker_new.network.RestApi
import javax.inject.Inject

/**
 * Gives the push-notification handler, which OneSignal builds itself, the app's RestApi and
 * PushHelper from the Dagger graph.
 */
class NotificationInjectHelper {

    @Inject
    lateinit var restApi: RestApi

    @Inject
    lateinit var pushHelper: PushHelper

    init {
        App.getAppComponent().inject(this)
    }
}
