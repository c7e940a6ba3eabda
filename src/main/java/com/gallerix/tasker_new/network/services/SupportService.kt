package com.gallerix.tasker_new.network.services

import com.gallerix.tasker_new.chat.model.dto.SupportChatResponse
import io.reactivex.Single
import retrofit2.http.GET

interface SupportService {

    /**
     * The tasker's open support chat; chat is null when there is none.
     */
    @GET("support/chat")
    fun getActiveChat(): Single<SupportChatResponse>
}
