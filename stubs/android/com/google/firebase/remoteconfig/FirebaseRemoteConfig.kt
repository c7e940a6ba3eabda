/*
 * STAND-IN for Firebase Remote Config's FirebaseRemoteConfig (firebase-config), written for this
 * project from its callers (MoreFragment, SelectionMinPriceDialog). The real library fetches only
 * from Google's host, which can't be had here. This one fetches the same way, a POST to
 * <base>/v1/projects/<project number>/namespaces/firebase:fetch answered with {"entries": {key: value}},
 * where <base> is the system property firebase.remoteconfig.url (the backend stand-in sets it) or
 * Google's host. fetchAndActivate makes the fetched values the active ones; a fetch from the same
 * server within the minimum fetch interval reuses the last one; a key with no value reads as false or 0.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONObject

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {

    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var active: Map<String, String> = emptyMap()
    private var fetched: Map<String, String>? = null
    private var fetchedAt = 0L
    private var fetchedFrom: String? = null

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult<Void>(null)
    }

    /** Fetches (unless the last fetch, from the same server, is recent enough), then activates; true when the values changed. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.call(executor) {
        synchronized(this) {
            val base = System.getProperty(URL_PROPERTY) ?: "https://firebaseremoteconfig.googleapis.com/"
            if (fetched == null || base != fetchedFrom || System.currentTimeMillis() - fetchedAt >= settings.minimumFetchIntervalInSeconds * 1000) {
                fetched = fetch(base)
                fetchedAt = System.currentTimeMillis()
                fetchedFrom = base
            }
            (fetched != active).also { active = fetched!! }
        }
    }

    private fun fetch(base: String): Map<String, String> {
        val url = URL(base.trimEnd('/') + "/v1/projects/${app.options.gcmSenderId}/namespaces/firebase:fetch")
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = (settings.fetchTimeoutInSeconds * 1000).toInt()
            connection.readTimeout = connection.connectTimeout
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(JSONObject().put("appId", app.options.applicationId).toString().toByteArray()) }
            if (connection.responseCode != 200) throw IllegalStateException("Fetch failed: HTTP ${connection.responseCode}")
            val entries = JSONObject(connection.inputStream.bufferedReader().readText()).optJSONObject("entries") ?: JSONObject()
            return entries.keys().asSequence().associateWith { entries.getString(it) }
        } finally {
            connection.disconnect()
        }
    }

    fun getBoolean(key: String): Boolean = active[key]?.lowercase() in setOf("true", "1", "yes", "y", "on")

    fun getLong(key: String): Long = active[key]?.toDoubleOrNull()?.toLong() ?: 0L

    companion object {
        const val URL_PROPERTY = "firebase.remoteconfig.url"
        private val executor = Executors.newCachedThreadPool()
        private var instance: FirebaseRemoteConfig? = null

        /** One per FirebaseApp, as the library keeps it. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = synchronized(this) {
            val app = FirebaseApp.getInstance()
            instance?.takeIf { it.app === app } ?: FirebaseRemoteConfig(app).also { instance = it }
        }
    }
}
