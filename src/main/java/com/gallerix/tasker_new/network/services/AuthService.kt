package com.gallerix.tasker_new.network.services

import com.gallerix.tasker_new.model.dto.auth.LoginRequest
import com.gallerix.tasker_new.model.dto.auth.LoginResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import com.gallerix.tasker_new.model.dto.SuccessResponse
import com.gallerix.tasker_new.model.dto.auth.RestorePasswordFinishRequest
import com.gallerix.tasker_new.model.dto.auth.RestorePasswordStartRequest
import com.gallerix.tasker_new.model.dto.auth.SessionResponse
import com.gallerix.tasker_new.model.dto.auth.SignUpTaskerResponse
import com.gallerix.tasker_new.model.dto.auth.SignUpTaskerViaPasswordRequest
import com.gallerix.tasker_new.model.dto.auth.SignUpVerificationRequest
import com.gallerix.tasker_new.model.dto.auth.SocialAuthFirstStageRequest
import com.gallerix.tasker_new.model.dto.auth.SocialAuthResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded

interface AuthService {

    /**
     * Checks the phone and password and opens a new session; an earlier session of the account
     * stops working (401).
     */
    @POST("auth/login")
    fun login(@Body request: LoginRequest): Single<LoginResponse>

    // Account area: social login, sign-up and password restore

    /**
     * A Google or Facebook token: logs in when an account is linked to it, otherwise answers with
     * what the network tells of the person (to pre-fill sign-up).
     */
    @POST("auth/social")
    fun socialAuth(@Body request: SocialAuthFirstStageRequest): Single<SocialAuthResponse>

    /**
     * Creates the account (status NEW) and sends the SMS code to its phone.
     */
    @POST("auth/signup")
    fun signUp(@Body request: SignUpTaskerViaPasswordRequest): Single<SignUpTaskerResponse>

    /**
     * Checks the SMS code of a sign-up session; a wrong code is refused (400).
     */
    @POST("auth/signup/verify")
    fun verifySignUp(@Body request: SignUpVerificationRequest): Single<SuccessResponse>

    /**
     * Accepting the terms finishes a verified sign-up: opens the session of the new account.
     */
    @FormUrlEncoded
    @POST("auth/signup/finish")
    fun finishSignUp(@Field("session") session: String): Single<LoginResponse>

    /**
     * Sends an SMS code to the account with this phone; the session is checked with
     * PhoneVerificationService.checkCode.
     */
    @POST("auth/restore-password/start")
    fun restorePasswordStart(@Body request: RestorePasswordStartRequest): Single<SessionResponse>

    /**
     * Sets the new password of a session whose code was checked.
     */
    @POST("auth/restore-password/finish")
    fun restorePasswordFinish(@Body request: RestorePasswordFinishRequest): Single<SuccessResponse>
}
