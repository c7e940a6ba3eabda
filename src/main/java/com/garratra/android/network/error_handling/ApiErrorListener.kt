/*
 * Receives the outcome of a failed network call, with one callback for each kind of failure that
 * handleNetworkError sorts out.
 */
package com.garratra.android.network.error_handling

interface ApiErrorListener {

    fun onHttpError(error: HttpError)

    fun onHttpErrors(errors: Collection<HttpError>)

    fun onNoInternetConnection()

    fun onGenericError(t: Throwable?)

    fun onNewSessionOnOtherDevice()

}
