/*
 * Feeds handleNetworkError fabricated Retrofit HttpExceptions and plain exceptions. A recording
 * listener logs which callback fired into calls and the HttpErrors it received into errors. The
 * assertions check both the order of callbacks and how each status code and body is turned into an
 * error.
 */
package com.garratra.android.network.error_handling

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class NetworkErrorHandlerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val calls = mutableListOf<String>()
    private val errors = mutableListOf<HttpError>()

    private val listener = object : ApiErrorListener {
        override fun onHttpError(error: HttpError) { calls += "httpError"; errors += error }
        // The outer class is named because the parameter errors hides the field.
        override fun onHttpErrors(errors: Collection<HttpError>) { calls += "httpErrors"; this@NetworkErrorHandlerTest.errors += errors }
        override fun onNoInternetConnection() { calls += "noInternet" }
        override fun onGenericError(t: Throwable?) { calls += "generic" }
        override fun onNewSessionOnOtherDevice() { calls += "otherDevice" }
    }

    /**
     * Retrofit's Response.error requires a code of 400 or more, which every call here meets.
     */
    private fun http(code: Int, body: String) = HttpException(Response.error<Any>(code, body.toResponseBody()))

    @Test
    fun unauthorisedMeansASessionOnAnotherDevice() {
        // 401 reaches only onNewSessionOnOtherDevice, not onHttpError.
        handleNetworkError(context, http(401, "{}"), listener)
        assertEquals(listOf("otherDevice"), calls)
    }

    @Test
    fun forbiddenWithAReasonTellsBlockedFromDeactivated() {
        handleNetworkError(context, http(403, """{"error":"Blocked","data":{"reason":"USER_BLOCKED"}}"""), listener)
        handleNetworkError(context, http(403, """{"error":"Off","data":{"reason":"USER_DEACTIVATED"}}"""), listener)
        // Each 403 gives one onHttpError; data.reason decides blocked or deactivated, and the
        // message comes from "error".
        assertEquals(listOf("httpError", "httpError"), calls)
        assertTrue(errors[0].blockedUser() && !errors[0].deactivatedUser())
        assertTrue(errors[1].deactivatedUser() && !errors[1].blockedUser())
        assertEquals("Blocked", errors[0].message)
    }

    @Test
    fun validationErrorsServerErrorsAndNoConnection() {
        handleNetworkError(
            context,
            http(422, """{"errors":{"phone":[{"code":"invalid","message":"Bad phone"}],"password":[{"code":"short","message":"Too short"}]}}"""),
            listener
        )
        // A 422 with a field map gives one onHttpErrors carrying one error per entry: phone's,
        // then password's.
        assertEquals(listOf("Bad phone", "Too short"), errors.map { it.message })
        handleNetworkError(context, http(500, "oops"), listener)
        // A 500 with a non-JSON body still gives onHttpError, with the app's server-error string
        // as its message.
        assertEquals(context.getString(com.gallerix.tasker_new.R.string.network_error_server), errors.last().message)
        // UnknownHostException counts as no connection; any other exception goes to
        // onGenericError.
        handleNetworkError(context, UnknownHostException(), listener)
        handleNetworkError(context, IllegalStateException("x"), listener)
        assertEquals(listOf("httpErrors", "httpError", "noInternet", "generic"), calls)
    }

    @Test
    fun anErrorBodyThatIsNotJsonOrNamesNoErrorStillReachesTheListener() {
        // Unlike the 500 above, a 502 with an HTML body and a 400 with an empty object both end in
        // onGenericError.
        handleNetworkError(context, http(502, "<html>Bad gateway</html>"), listener)
        handleNetworkError(context, http(400, "{}"), listener)
        assertEquals(listOf("generic", "generic"), calls)
    }
}
