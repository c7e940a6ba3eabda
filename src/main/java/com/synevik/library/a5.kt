/*
 * Rewrites each outgoing request so that every "_dps_" placeholder in its URL becomes the domain
 * supplied by x1, then adds fixed SDK headers and passes the request on. A missing domain, or a
 * rewritten URL that cannot be parsed, fails the call with an IOException.
 */
package com.synevik.library

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class a5(
    private val domainRepository: x1
) : x() {

    override fun a(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val domain = domainRepository.get() ?: throw IOException("wrong domain: null")

        // Put the current domain in place of the placeholder in the request URL
        var endpoint = request.url.toString()
        endpoint = endpoint.replace("_dps_", domain)

        // The rewritten text is parsed again, so a domain that makes the URL malformed stops the
        // request here.
        val newUrl = endpoint.toHttpUrlOrNull() ?: throw IOException("wrong domain: $endpoint")

        val headers = request.newBuilder()
            .addHeader("SDK-Version", "3.3.1")
            .addHeader("User-Agent", "SDK android")
            .addHeader("Connection", "close")
            .url(newUrl).build()

        return chain.proceed(headers)
    }

}
