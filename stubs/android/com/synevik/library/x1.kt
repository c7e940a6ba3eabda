/*
 * Stand-in for a class of the SyneVik support-chat SDK (not served here), written from its
 * caller in com.synevik.library (a5): the repository of the organization's chat domain, which
 * get() gives (null while none is known).
 */
package com.synevik.library

internal class x1(private val domain: String? = null) {

    fun get(): String? = domain
}
