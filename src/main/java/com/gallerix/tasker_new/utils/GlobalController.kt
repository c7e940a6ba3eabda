package com.gallerix.tasker_new.utils

import android.content.Context
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.Preferences
import com.gallerix.tasker_new.chat.ChatManager
import com.gallerix.tasker_new.cloud_messages.NotificationDisplayHelper
import com.gallerix.tasker_new.model.dto.SuccessResponse
import com.gallerix.tasker_new.network.RestApi
import com.gallerix.tasker_new.realm_repos.clear
import io.reactivex.Single
import io.realm.Realm
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.subscribeBy
import org.jetbrains.anko.runOnUiThread

fun logout(prefs: Preferences, restApi: RestApi, context: Context, chatManager: ChatManager): Single<Any> {

    // Emits after the server logout, local cleanup and chat disconnect. The local cleanup runs
    // whether or not the server call succeeds, so a failed or unreachable server can't leave the
    // user stuck logged in.
    return Single.create { emitter ->

        restApi.profileService.logout(token = prefs.token)
            .subscribeOn(Schedulers.io())
            .doOnEvent { _, _ ->
                appLogout(prefs, context).subscribeBy(
                    onSuccess = {
                        chatManager.disconnect {
                            // Success is delivered on the main thread, whichever thread the
                            // disconnect callback uses.
                            context.runOnUiThread {
                                emitter.onSuccess("")
                            }
                        }
                    },
                    onError = {
                        emitter.onError(it)
                    })
            }.subscribeBy(onError = { }) // the user is logged out on the device all the same

    }

}

fun logoutFromServer(restApi: RestApi, prefs: Preferences): Single<SuccessResponse> {
    // Sends the push token, not the session token that logout sends.
    return restApi.profileService.logout(token = prefs.pushToken)
        .subscribeOn(Schedulers.io())
}

fun logoutFromSocialNetwork(context: Context): Single<Unit> {
    // The sign-outs run on subscription on the subscribing thread, since no scheduler is set.
    return Single.just("")
        .map {
            LoginManager.getInstance().logOut()
        }
        .map {
            googleLogout(context)
        }
}

private fun googleLogout(context: Context) {
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(context.getString(R.string.server_client_id))
        .requestEmail()
        .build()
    val googleSignInClient = GoogleSignIn.getClient(context, gso)

    // The returned Task is not awaited, so sign-out may still be in progress when this returns.
    googleSignInClient.signOut()
}

/**
 * A user counts as logged in exactly when the session token is non-empty.
 */
fun isUserLoggedIn(prefs: Preferences) = prefs.token.isNotEmpty()

/**
 * Clears user's preferences also logs user out from any Social Network (Facebook, Google, etc)
 */
private fun appLogout(prefs: Preferences, context: Context): Single<Any> {
    // Steps run in order, and preferences are cleared last, after social sign-outs, push token
    // deletion, notification removal and emptying the local database.
    return Single.just("")
        .map {
            LoginManager.getInstance().logOut()
        }
        .map {
            googleLogout(context)
        }.map { FirebaseMessaging.getInstance().deleteToken() }
        .map {
            NotificationDisplayHelper.hideAllNotifications(context)
        }
        .map { Realm.getDefaultInstance().use { it.clear() } }
        .map {
            prefs.clearUserPreferences()
        }
}
