package com.gallerix.tasker_new.utils

import android.content.Context
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.synevik.library.SyneVik

/** Opens the SyneVik support chat as this tasker. */
fun Context.openSyneVik(profile: ProfileRealm) = openSyneVik(this, profile, emptyMap())

/** Opens the SyneVik support chat as this tasker, with extra fields for support (e.g. "Order #"). */
fun openSyneVik(context: Context, profile: ProfileRealm, fields: Map<String, Any>) {
    SyneVik.open(
        context,
        SyneVik.User(profile.id.toString(), profile.fullName(), profile.email, profile.phoneNumber),
        fields
    )
}
