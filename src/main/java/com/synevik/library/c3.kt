/*
 * Decides whether a URL is usable, given the organization's online state and two enable flags.
 */
package com.synevik.library

class c3(
    private val isEnabled: Boolean,
    private val isEnabledOffline: Boolean,
    private val url: String?
) {

    fun a(): String? {
        return url
    }

    fun a(isOrganizationOnline: Boolean): Boolean {
        // Online uses isEnabled and offline uses isEnabledOffline, because && binds tighter than
        // ||.
        val available = isOrganizationOnline && isEnabled || (!isOrganizationOnline && isEnabledOffline)
        return available && !url.isNullOrBlank()
    }
}
