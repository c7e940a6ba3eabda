/*
 * Builds the app's HTTP stack and exposes one Retrofit proxy for each API service interface. The
 * constructor runs invalidate, which builds an OkHttp client and a Retrofit instance and then
 * creates every service from that Retrofit, so the lateinit service fields are set before any
 * caller can read them. Each request passes first through RequestInterceptor, which sets the
 * authorization and language headers, and then through the logging and Chucker interceptors.
 */
package com.gallerix.tasker_new.network

import android.content.Context
import android.text.TextUtils
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.gallerix.tasker_new.Preferences
import com.gallerix.tasker_new.chat.ChatService
import com.gallerix.tasker_new.network.services.AuthService
import com.gallerix.tasker_new.network.services.MiscService
import com.gallerix.tasker_new.network.services.OrderService
import com.gallerix.tasker_new.network.services.PhoneVerificationService
import com.gallerix.tasker_new.network.services.PortfolioService
import com.gallerix.tasker_new.network.services.ProfileService
import com.gallerix.tasker_new.network.services.RemoteConfigService
import com.gallerix.tasker_new.network.services.SupportService
import com.gallerix.tasker_new.network.services.TaskersService
import com.gallerix.tasker_new.network.services.TimetableService
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RestApi @Inject constructor(private val context: Context, val preferences: Preferences) {
    private lateinit var retrofit: Retrofit
    lateinit var authService: AuthService
    lateinit var miscService: MiscService
    lateinit var profileService: ProfileService
    lateinit var timetableService: TimetableService
    lateinit var phoneVerificationService: PhoneVerificationService
    lateinit var orderService: OrderService
    lateinit var taskersService: TaskersService
    lateinit var chatService: ChatService
    lateinit var supportService: SupportService
    lateinit var portfolioService: PortfolioService
    lateinit var remoteConfigService: RemoteConfigService

    init {
        invalidate()
    }

    /**
     * Rebuilds the client and replaces every service field. A caller that kept a service object
     * from before still uses the old client, so it must read the field again.
     */
    fun invalidate() {
        // initServices reads the lateinit retrofit, so initRetrofit must run first or that read
        // throws UninitializedPropertyAccessException.
        initRetrofit()
        initServices()
    }

    private fun initRetrofit() {
        // Application interceptors run in the order they are added, so the logging and Chucker
        // interceptors see the headers that RequestInterceptor has already set. The connect
        // timeout stays at OkHttp's default.
        val client: OkHttpClient = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(RequestInterceptor())
            .addInterceptor(CustomHttpLoggingInterceptor())
            .addInterceptor(ChuckerInterceptor.Builder(context).build())
            .build()

        // Retrofit tries converters in order. The scalars converter claims String and primitive
        // bodies, so those come back raw, and all other types fall through to Gson.
        retrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // The system property tasker.api.url points the app at another server, such as the stand-in.
            .baseUrl(System.getProperty("tasker.api.url") ?: "https://api.service.example/api/")
            .build()
    }

    private fun initServices() {
        authService = retrofit.create(AuthService::class.java)
        miscService = retrofit.create(MiscService::class.java)
        profileService = retrofit.create(ProfileService::class.java)
        timetableService = retrofit.create(TimetableService::class.java)
        phoneVerificationService = retrofit.create(PhoneVerificationService::class.java)
        orderService = retrofit.create(OrderService::class.java)
        taskersService = retrofit.create(TaskersService::class.java)
        chatService = retrofit.create(ChatService::class.java)
        supportService = retrofit.create(SupportService::class.java)
        portfolioService = retrofit.create(PortfolioService::class.java)
        remoteConfigService = retrofit.create(RemoteConfigService::class.java)
    }


    /**
     * It is an inner class so it can read the enclosing preferences. The token is read on every
     * request, so signing in or out takes effect without calling invalidate.
     */
    inner class RequestInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Adds the JWT token when the user is signed in, and the device language on every request
            val requestBuilder: Request.Builder = if (TextUtils.isEmpty(preferences.token)) {
                chain.request().newBuilder()
            } else {
                chain.request().newBuilder()
                    .header(HEADER_AUTHORIZATION, "JWT " + preferences.token)
            }

            // header replaces any existing value with the same name rather than adding a second
            // one. A United States English default locale gives "en-US", and the locale is read
            // again on each request.
            requestBuilder.header(HEADER_ACCEPT_LANGUAGE, Locale.getDefault().toLanguageTag())

            return chain.proceed(requestBuilder.build())
        }
    }

    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
    }

}
