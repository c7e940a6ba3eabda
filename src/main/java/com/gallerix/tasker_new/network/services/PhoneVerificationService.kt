package com.gallerix.tasker_new.network.services

import com.gallerix.tasker_new.model.dto.SuccessResponse
import com.gallerix.tasker_new.model.dto.phone_verification.CheckCodeRequest
import com.gallerix.tasker_new.model.dto.phone_verification.ResendCodeRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The SMS codes of sign-up and password-restore sessions.
 */
interface PhoneVerificationService {

    /**
     * Checks the code of a session; a wrong code is refused (400).
     */
    @POST("phone-verification/check")
    fun checkCode(@Body request: CheckCodeRequest): Single<SuccessResponse>

    /**
     * Sends a new code for the session; the old one stops working.
     */
    @POST("phone-verification/resend")
    fun resendCode(@Body request: ResendCodeRequest): Single<SuccessResponse>
}
