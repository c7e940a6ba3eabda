/*
 * Keeps a location-sending service running while any Realm order has TRANSPORTATION status, and
 * stops it otherwise. The check runs again on every change to the order results and whenever
 * locationPermissionMode becomes GRANTED. Starting the service needs at least one location
 * permission. Without one, PermissionsActivity is launched once and the mode records that a
 * request is pending. Construction subscribes at once. After that, a main-thread timer closes and
 * reopens Realm every minute with a fresh query and the same listener, and each reopen schedules
 * the next.
 */
package com.gallerix.tasker_new.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.realm_repos.getAllOrders
import com.gallerix.tasker_new.ui.PermissionsActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import java.util.concurrent.TimeUnit

class OrdersCoordinator(private val context: Context) {

    companion object {

        /**
         * 1 × 60 × 1000 = 60000 ms, so one minute passes between resubscriptions.
         */
        const val RESUBSCRIBE_THRESHOLD_MILLIS = 1 * 60 * 1000L

        /**
         * Holding either permission is enough, because hasLocationPermission uses any.
         */
        private val LOCATION_PERMISSIONS = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    lateinit var realm: Realm
    lateinit var orders: RealmResults<OrderRealm>

    /**
     * Kept in a field so that each resubscription attaches the same listener instance.
     */
    private var ordersChangeListener = RealmChangeListener<RealmResults<OrderRealm>> {
        checkTransportationOrders()
    }

    var locationPermissionMode: LocationPermissionMode = LocationPermissionMode.DEFAULT
        // PermissionsActivity sets the answer; a grant starts the sending that waited for it.
        set(value) {
            field = value
            if (value == LocationPermissionMode.GRANTED) checkTransportationOrders()
        }

    init {
        subscribeOrders()
    }

    private fun subscribeOrders() {
        // Closes the previous instance before replacing it, since the old results belong to it and
        // are not read again.
        if (this::realm.isInitialized) realm.close()
        realm = Realm.getDefaultInstance()
        orders = realm.getAllOrders()
        orders.addChangeListener(ordersChangeListener)
        // Checked at once, because the listener reports only later changes.
        checkTransportationOrders()
        scheduleResubscribe()
    }

    private fun checkTransportationOrders() {
        // For example, two orders in TRANSPORTATION give 2 and start sending, while none gives 0
        // and stops it.
        val transportationOrderQuantity = orders.count { order ->
            order.status == OrderStatus.TRANSPORTATION
        }
        if (transportationOrderQuantity > 0) startSendingLocation()
        else stopSendingLocation()
    }

    private fun startSendingLocation() {
        // Nothing starts until permission exists. A later GRANTED mode re-runs the whole check.
        if (!hasLocationPermission()) return askLocationPermission()
        // Reached only after the count found a TRANSPORTATION order, so first has a match, and the
        // service gets that order's id.
        val senderIntent = Intent(context, TransportationLocationSender::class.java)
            .putExtra("order_id", orders.first { order ->
                order.status == OrderStatus.TRANSPORTATION
            }.id)
        // API 26 and up need startForegroundService to start a service this way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(senderIntent)
        } else context.startService(senderIntent)
    }

    private fun hasLocationPermission() = LOCATION_PERMISSIONS.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Asks through PermissionsActivity, unless a request is pending or the user said never. */
    private fun askLocationPermission() {
        // DEFAULT and DENIED both let it ask again.
        if (locationPermissionMode.isRequested() || locationPermissionMode.isNotGranted()) return
        // Set before launching, so later change notifications see REQUESTED and do not open the
        // activity again. The setter triggers no check for this value.
        locationPermissionMode = LocationPermissionMode.REQUESTED
        context.startActivity(PermissionsActivity.createIntent(context, ArrayList(LOCATION_PERMISSIONS)))
    }

    private fun stopSendingLocation() {
        // Called on every check that finds no TRANSPORTATION order, even if no sender is running.
        TransportationLocationSender.stop(context)
    }

    private fun scheduleResubscribe() {
        // On the main thread: subscribeOrders opens Realm and adds a change listener, which needs a Looper.
        Observable.timer(RESUBSCRIBE_THRESHOLD_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).doOnNext {
            subscribeOrders()
        }.subscribeBy(onError = Throwable::printStackTrace)
    }

    enum class LocationPermissionMode {

        /**
         * Here only GRANTED triggers a check, and only REQUESTED and NOT_GRANTED block a new
         * request.
         */
        DEFAULT, GRANTED, REQUESTED, DENIED, NOT_GRANTED;

        fun isRequested() = this == REQUESTED

        fun isNotGranted() = this == NOT_GRANTED
    }
}
