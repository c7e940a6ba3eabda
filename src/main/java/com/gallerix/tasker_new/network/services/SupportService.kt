package com.gallerix.tasker_new.network.services

import com.gallerix.tasker_new.model.dto.SuccessResponse
import com.gallerix.tasker_new.model.dto.ComplaintRequest
import com.gallerix.tasker_new.model.dto.ComplaintResponse
import com.gallerix.tasker_new.model.dto.CollectionResponse
import retrofit2.http.Query
import retrofit2.http.POST
import retrofit2.http.Body
import com.gallerix.tasker_new.chat.model.dto.SupportChatResponse
import io.reactivex.Single
import retrofit2.http.GET

interface SupportService {

    /**
     * The tasker's open support chat; chat is null when there is none.
     */
    @GET("support/chat")
    fun getActiveChat(): Single<SupportChatResponse>

    // main area

    /** The complaint reasons offered for a screen (a ComplaintType network value). */
    @GET("support/complaints")
    fun getComplaints(@Query("type") type: String): Single<CollectionResponse<ComplaintResponse>>

    @POST("support/complaints")
    fun sendComplaint(@Body request: ComplaintRequest): Single<SuccessResponse>
}
