package com.gallerix.tasker_new.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.utils.TransportationLocationSender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The tasker's location while an order is on the way, and the location permission it needs. */
class OrdersLocationTest : OrdersScreens() {

    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** The signed-in app starts, then the tasker sets off to order 102 from its details; returns the screens started. */
    private fun setOffTo102(): List<String> {
        // Once the orders arrive, the main screen opens a review screen per completed order; those are set aside.
        open(MainActivityNew::class.java).next(5000)
        settle()
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        details(102).click(R.id.btnStatus)
        settle()
        return generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.screen }.toList()
    }

    private fun startedSender(): Intent? = generateSequence { shadowOf(app).nextStartedService }
        .firstOrNull { it.component?.className == TransportationLocationSender::class.java.name }

    @Test
    fun theLocationReachesTheServerWhileTheOrderIsOnTheWay() {
        shadowOf(app).grantPermissions(*location)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.705; longitude = 44.78; time = System.currentTimeMillis() })
        setOffTo102()
        val sender = startedSender()!!
        assertEquals(102, sender.getIntExtra("order_id", -1))
        Robolectric.buildService(TransportationLocationSender::class.java, sender).create().startCommand(0, 1)
        details(102)
        val sent = server.storedOrder(102)!!["tasker_location"].asJsonObject
        assertEquals(41.705, sent["lat"].asDouble, 1e-4)
        assertEquals(44.78, sent["lng"].asDouble, 1e-4)
    }

    @Test
    fun withoutThePermissionItIsAskedOnceAndAGrantStartsTheSending() {
        assertEquals(listOf("PermissionsActivity", "TransportationActivity"), setOffTo102().sorted())
        assertNull(startedSender())
        // Asked already: the next change of the stored orders doesn't ask again.
        assertNull(open(OrderDetailsActivity::class.java, OrderDetailsActivity.createIntent(app, 101, true)).next())

        val permissions = open(PermissionsActivity::class.java, PermissionsActivity.createIntent(app, arrayListOf(*location)))
        shadowOf(app).grantPermissions(*location)
        permissions.onRequestPermissionsResult(PermissionsActivity.REQUEST_CODE, location, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        assertEquals(102, startedSender()!!.getIntExtra("order_id", -1))
    }

    @Test
    fun anInterruptedRequestGrantsNothingAndIsAskedAgain() {
        setOffTo102()
        val permissions = open(PermissionsActivity::class.java, PermissionsActivity.createIntent(app, arrayListOf(*location)))
        permissions.onRequestPermissionsResult(PermissionsActivity.REQUEST_CODE, arrayOf(), IntArray(0))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(permissions).resultCode)
        assertNull(startedSender())
        // Nothing was answered: the next change of the stored orders asks again.
        server.setOrderStatus(101, "CANCELLED")
        assertEquals("PermissionsActivity", open(OrderDetailsActivity::class.java, OrderDetailsActivity.createIntent(app, 101, true)).next().screen)
    }
}
