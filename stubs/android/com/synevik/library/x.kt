/*
 * Stand-in for a class of the SyneVik support-chat SDK (not served here), written from its
 * caller in com.synevik.library (a5): the base of the SDK's OkHttp interceptors, which hands each
 * interception to a(chain).
 */
package com.synevik.library

import okhttp3.Interceptor
import okhttp3.Response

internal abstract class x : Interceptor {

    abstract fun a(chain: Interceptor.Chain): Response

    final override fun intercept(chain: Interceptor.Chain): Response = a(chain)
}
