/*
 * Holds small helpers. Realm change-listener wrappers take plain lambdas, a subscriber runs a
 * Single for its side effects only, and two functions queue file downloads through the system
 * DownloadManager from a Context or a Fragment.
 */
package com.gallerix.tasker_new.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.Fragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmChangeListener
import io.realm.RealmObject
import io.realm.RealmResults
import org.jetbrains.anko.toast
import java.io.File

inline fun <T: RealmResults<*>> T.doOnChanged(crossinline action: () -> Unit) {
    // The collection and changeset are ignored, so the action runs on any change to the results,
    // with no detail.
    addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<*>> { _, _ -> action() })
}

inline fun <T: RealmObject> T.doOnChanged(crossinline action: (T) -> Unit) {
    // Hands the changed object itself to the action.
    addChangeListener(RealmChangeListener<T> { action(it) })
}


/**
 * Works on the io scheduler and delivers on the main thread. The success value is discarded and
 * errors are only printed. The returned Disposable is the only way to cancel.
 */
fun <T> Single<T>.subscribeDefault(): Disposable = this.subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe({ }, { it.printStackTrace() })

fun Context.download(url: String) {
    // Targets a single file named Profy directly in the public Downloads folder, with the system
    // notification visible while it downloads.
    val request = DownloadManager.Request(Uri.parse(url))
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        .setDestinationUri(Uri.fromFile(File("${Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).absolutePath}/Profy")))
    (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    // The toast appears right after queuing, not when the download finishes.
    toast("Downloading Image...")
}

fun Fragment.download(url: String) {
    // Uses a subpath relative to public Downloads, unlike the full file URI in the Context
    // version.
    val request = DownloadManager.Request(Uri.parse(url))
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        .setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS, "/Profy Downloads")
    // requireContext throws if the fragment is not attached. Unlike the Context version, no toast
    // is shown.
    val downloadManager =
        requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    downloadManager.enqueue(request)
}
