/*
 * Requests the runtime permissions listed in the start intent, records the outcome in the app-wide
 * OrdersCoordinator as a location permission mode, and finishes. The caller builds the intent with
 * createIntent, and onCreate sends the request. onRequestPermissionsResult maps the answers to
 * GRANTED, DENIED, NOT_GRANTED or DEFAULT and sets the matching result code.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.gallerix.tasker_new.App
import com.gallerix.tasker_new.utils.OrdersCoordinator

/**
 * Активность запрашивает переданные в интенте разрешения и сохраняет результат в OrdersCoordinator.
 */

class PermissionsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkIntent(intent)
    }

    private fun checkIntent(intent: Intent) {
        // The extra is required: if it is missing, !! throws NullPointerException. An empty list
        // finishes at once without a request and without setting a result.
        val permissions = intent.getStringArrayListExtra(PERMISSIONS_KEY)!!

        if (permissions.isEmpty())
            return finish()

        ActivityCompat.requestPermissions(
            this,
            permissions.toTypedArray(),
            REQUEST_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request gives empty arrays: nothing was answered, so the mode goes back to
        // DEFAULT and the caller gets RESULT_CANCELED.
        if (grantResults.isEmpty()) {
            (application as App).ordersCoordinator.locationPermissionMode = OrdersCoordinator.LocationPermissionMode.DEFAULT
            return finish()
        }
        // Counts the granted entries. For example, three results with two granted give 2, which
        // differs from the size 3, so the not-granted branch runs.
        val countPermissionGranted = grantResults.fold(0) { granted, result: Int ->
            granted + if (result == PackageManager.PERMISSION_GRANTED) 1 else 0
        }
        if (countPermissionGranted != grantResults.size) {
            // если хотя бы для одного разрешения можно показать пояснение, режим DENIED
            (application as App).ordersCoordinator.locationPermissionMode = if (permissions.fold(false) { shouldShow: Boolean, permission: String ->
                    shouldShow || shouldShowRequestPermissionRationale(permission)
                }) {
                OrdersCoordinator.LocationPermissionMode.DENIED
            } else OrdersCoordinator.LocationPermissionMode.NOT_GRANTED
            // DENIED and NOT_GRANTED both return RESULT_NOT_GRANTED, so the caller can tell them
            // apart only through the coordinator's mode.
            setResult(RESULT_NOT_GRANTED)
        } else {
            (application as App).ordersCoordinator.locationPermissionMode = OrdersCoordinator.LocationPermissionMode.GRANTED
            setResult(RESULT_ALL_GRANTED)
        }
        finish()
    }

    companion object {
        const val PERMISSIONS_KEY = "permissions"
        const val REQUEST_CODE = 0x359
        /**
         * Both result codes are custom values that differ from RESULT_OK (-1) and RESULT_CANCELED
         * (0).
         */
        const val RESULT_NOT_GRANTED = 0x4b
        const val RESULT_ALL_GRANTED = 0x4a
        /**
         * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
         * activity. FLAG_ACTIVITY_SINGLE_TOP stops a second start from stacking a new instance
         * when this activity is already on top.
         */
        fun createIntent(context: Context, permissions: ArrayList<String>) = Intent(
            context, PermissionsActivity::class.java
        ).putStringArrayListExtra(PERMISSIONS_KEY, permissions)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

}
