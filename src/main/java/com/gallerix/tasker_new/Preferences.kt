package com.gallerix.tasker_new

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.gallerix.tasker_new.model.enums.AppScreenFlow

/**
 * The app's stored settings, over the default SharedPreferences (BaseActivityView reads "language"
 * from there too). Every write is applied at once, so preference listeners see it.
 */
@Suppress("DEPRECATION")
class Preferences(context: Context) {

    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The session token sent as "JWT <token>"; empty while signed out.
     */
    var token: String
        get() = preferences.getString(KEY_TOKEN, "") ?: ""
        set(value) = preferences.edit().putString(KEY_TOKEN, value).apply()

    var pushToken: String
        get() = preferences.getString(KEY_PUSH_TOKEN, "") ?: ""
        set(value) = preferences.edit().putString(KEY_PUSH_TOKEN, value).apply()

    /**
     * The account status from the server (NEW, MODERATING, ACTIVE, BLOCKED, DEACTIVATED); empty
     * while signed out.
     */
    var loginStatus: String
        get() = preferences.getString(KEY_LOGIN_STATUS, "") ?: ""
        set(value) = preferences.edit().putString(KEY_LOGIN_STATUS, value).apply()

    /**
     * The flow the app shows now; LOGIN until something else is stored.
     */
    var appScreenFlow: AppScreenFlow
        get() = AppScreenFlow.values()
            .firstOrNull { it.name == preferences.getString(KEY_APP_SCREEN_FLOW, null) }
            ?: AppScreenFlow.LOGIN
        set(value) = preferences.edit().putString(KEY_APP_SCREEN_FLOW, value.name).apply()

    /**
     * A locale code such as "ka", the default.
     */
    var language: String
        get() = preferences.getString(KEY_LANGUAGE, DEFAULT_LANGUAGE) ?: DEFAULT_LANGUAGE
        set(value) = preferences.edit().putString(KEY_LANGUAGE, value).apply()

    var isOtherDeviceSignedIn: Boolean
        get() = preferences.getBoolean(KEY_OTHER_DEVICE_SIGNED_IN, false)
        set(value) = preferences.edit().putBoolean(KEY_OTHER_DEVICE_SIGNED_IN, value).apply()

    /**
     * The server's time at the last sync, in millis.
     */
    var serverTimestampMillis: Long
        get() = preferences.getLong(KEY_SERVER_TIMESTAMP, 0L)
        set(value) = preferences.edit().putLong(KEY_SERVER_TIMESTAMP, value).apply()

    /**
     * The local time, in millis, at which the server's time was taken.
     */
    var lastTimestampSyncServerTimestampMillis: Long
        get() = preferences.getLong(KEY_LAST_TIMESTAMP_SYNC, 0L)
        set(value) = preferences.edit().putLong(KEY_LAST_TIMESTAMP_SYNC, value).apply()

    /**
     * Forgets the signed-in user; the language stays, and so does the screen flow: a screen whose
     * flow no longer matches (no login status) opens Splash, which routes to Login and stores LOGIN.
     */
    fun clearUserPreferences() {
        preferences.edit()
            .remove(KEY_TOKEN)
            .remove(KEY_PUSH_TOKEN)
            .remove(KEY_LOGIN_STATUS)
            .remove(KEY_OTHER_DEVICE_SIGNED_IN)
            .remove(KEY_SERVER_TIMESTAMP)
            .remove(KEY_LAST_TIMESTAMP_SYNC)
            .apply()
    }

    companion object {
        private const val KEY_TOKEN = "token"
        private const val KEY_PUSH_TOKEN = "push_token"
        private const val KEY_LOGIN_STATUS = "login_status"
        private const val KEY_APP_SCREEN_FLOW = "app_screen_flow"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_OTHER_DEVICE_SIGNED_IN = "is_other_device_signed_in"
        private const val KEY_SERVER_TIMESTAMP = "server_timestamp_millis"
        private const val KEY_LAST_TIMESTAMP_SYNC = "last_timestamp_sync_server_timestamp_millis"
        private const val DEFAULT_LANGUAGE = "ka"
    }
}
