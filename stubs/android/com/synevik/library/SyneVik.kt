/*
 * Stand-in for the SyneVik support-chat SDK's entry point (the SDK is not served here), written
 * for this project: the app's openSyneVik calls SyneVik.open with the user and extra fields (for
 * example "Order #" to an order id), and the SDK opens its support chat, SyneVikChatActivity.
 */
package com.synevik.library

import android.app.Activity
import android.content.Context
import android.content.Intent

object SyneVik {

    /** The person who writes to support, as the chat shows them to the support team. */
    data class User(
        val id: String? = null,
        val name: String? = null,
        val email: String? = null,
        val phone: String? = null
    )

    /** Opens the support chat for user; fields are shown with it (values as text). */
    @JvmStatic
    @JvmOverloads
    fun open(context: Context, user: User, fields: Map<String, Any?> = emptyMap()) {
        val intent = Intent(context, SyneVikChatActivity::class.java)
            .putExtra(SyneVikChatActivity.EXTRA_USER_ID, user.id)
            .putExtra(SyneVikChatActivity.EXTRA_USER_NAME, user.name)
            .putExtra(SyneVikChatActivity.EXTRA_USER_EMAIL, user.email)
            .putExtra(SyneVikChatActivity.EXTRA_USER_PHONE, user.phone)
            .putExtra(SyneVikChatActivity.EXTRA_FIELD_NAMES, fields.keys.toTypedArray())
            .putExtra(SyneVikChatActivity.EXTRA_FIELD_VALUES, fields.values.map { it?.toString() ?: "" }.toTypedArray())
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
