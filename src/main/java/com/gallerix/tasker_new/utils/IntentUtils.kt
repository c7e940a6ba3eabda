/*
 * Opens a map app at an address's coordinates, labelled with its text, and shows the error message
 * in a toast if launching fails.
 */
package com.gallerix.tasker_new.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.gallerix.tasker_new.model.db.misc.AddressRealm

fun Context.showAddress(address: AddressRealm) {
    try {
        val gmmIntentUri =
            Uri.parse("geo:0,0?q=${address.location?.lat},${address.location?.lng}(${Uri.encode(address.address, " ,")})")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // With a fixed package, the launch fails when that app is missing, and the catch below
        // shows the error.
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
    } catch (e: Exception) {
        Toast.makeText(this, e.message.toString(), Toast.LENGTH_LONG).show()
    }
}
