package com.gallerix.tasker_new.network.services

import com.gallerix.tasker_new.model.dto.auth.LoginRequest
import com.gallerix.tasker_new.model.dto.auth.LoginResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {

    /**
     * Checks the phone and password and opens a new session; an earlier session of the account
     * stops working (401).
     */
    @POST("auth/login")
    fun login(@Body request: LoginRequest): Single<LoginResponse>
}
