package com.gallerix.tasker_new.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.garratra.android.network.error_handling.ApiErrorListener
import com.garratra.android.network.error_handling.HttpError
import com.garratra.android.network.error_handling.handleNetworkError
import com.gallerix.tasker_new.Preferences
import com.gallerix.tasker_new.model.dto.auth.LoginRequest
import com.gallerix.tasker_new.stubs.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RestApiTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = BackendStandIn()
    private lateinit var preferences: Preferences
    private lateinit var api: RestApi

    private val calls = mutableListOf<String>()
    private val errors = mutableListOf<HttpError>()
    private val listener = object : ApiErrorListener {
        override fun onHttpError(error: HttpError) { calls += "httpError"; errors += error }
        override fun onHttpErrors(errors: Collection<HttpError>) { calls += "httpErrors"; this@RestApiTest.errors += errors }
        override fun onNoInternetConnection() { calls += "noInternet" }
        override fun onGenericError(t: Throwable?) { calls += "generic" }
        override fun onNewSessionOnOtherDevice() { calls += "otherDevice" }
    }

    @Before
    fun setUp() {
        server.start()
        preferences = Preferences(context)
        api = RestApi(context, preferences)
    }

    @After
    fun tearDown() = server.close()

    private fun login(): String =
        api.authService.login(LoginRequest("+995 599 123 456", "tasker-pass")).blockingGet().token
            .also { preferences.token = it }

    private fun fail(call: () -> Any) = handleNetworkError(context, runCatching(call).exceptionOrNull(), listener)

    @Test
    fun loginThenCallsCarryTheToken() {
        login()
        assertEquals("Giorgi", api.profileService.getProfile().blockingGet().profile?.firstName)
        assertEquals("VIEWED", api.orderService.markOrderAsViewed(101).blockingGet().model.status)
        assertEquals("VIEWED", api.orderService.getOrderById(101).blockingGet().model.status)
    }

    @Test
    fun wrongPasswordIsAFieldError() {
        fail { api.authService.login(LoginRequest("995599123456", "nope")).blockingGet() }
        assertEquals(listOf("httpErrors"), calls)
        assertEquals("Wrong phone number or password", errors.single().message)
    }

    @Test
    fun aSessionOpenedElsewhereEndsThisOne() {
        val first = login()
        login()
        preferences.token = first
        fail { api.profileService.getProfile().blockingGet() }
        assertEquals(listOf("otherDevice"), calls)
    }

    @Test
    fun aBlockedAccountGetsForbiddenWithItsReason() {
        login()
        server.setAccountStatus("BLOCKED")
        fail { api.orderService.getMyOrders(arrayOf("PAID")).blockingGet() }
        assertEquals(listOf("httpError"), calls)
        assertTrue(errors.single().blockedUser())
    }
}
