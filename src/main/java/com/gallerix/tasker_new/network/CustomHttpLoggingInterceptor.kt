/*
 * Wraps two OkHttp logging interceptors with the Authorization header redacted. Requests to two
 * fixed endpoints log only headers, and every other request logs at the configured level, which is
 * BODY by default.
 */
package com.gallerix.tasker_new.network

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class CustomHttpLoggingInterceptor(
     private var level:HttpLoggingInterceptor.Level=HttpLoggingInterceptor.Level.BODY
):Interceptor {

    private var logPriority=15
    private val httpLoggingInterceptor= HttpLoggingInterceptor().apply { redactHeader("Authorization") }
    private val headersLoggingInterceptor= HttpLoggingInterceptor().apply {
        redactHeader("Authorization")
        level=HttpLoggingInterceptor.Level.HEADERS
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Log upload and avatar upload requests carry large bodies, so only headers are logged for them
        var requestLevel=level
        // The match is on the whole URL string, so a different host, path or query string, such as
        // the avatar URL with another scenario value, keeps the full level.
        if(chain.request().url.toString()=="https://api.service.example/api/media/log"){
            logPriority=3
            requestLevel=HttpLoggingInterceptor.Level.HEADERS
        }else if(chain.request().url.toString()=="https://api.service.example/api/media/image-base64/?scenario=avatar"){
            requestLevel=HttpLoggingInterceptor.Level.HEADERS
        }
        // HttpLoggingInterceptor starts at level NONE, so this assignment is what makes the main
        // logger log anything.
        httpLoggingInterceptor.level = level

        return (if(requestLevel==level) httpLoggingInterceptor else headersLoggingInterceptor).intercept(chain)
    }
}
