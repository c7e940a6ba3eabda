package com.gallerix.tasker_new.chat

import com.gallerix.tasker_new.chat.model.dto.SendMessageRequest
import com.gallerix.tasker_new.chat.model.dto.MessageDto
import com.gallerix.tasker_new.model.dto.SuccessResponse
import com.gallerix.tasker_new.model.dto.CollectionResponse
import retrofit2.http.Query
import retrofit2.http.POST
import retrofit2.http.Body
import com.gallerix.tasker_new.chat.model.dto.ChatDto
import com.gallerix.tasker_new.model.dto.ModelResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ChatService {

    /**
     * An order's chat with its last messages.
     */
    @GET("chats/{chatId}")
    fun getChatById(@Path("chatId") chatId: String): Single<ModelResponse<ChatDto>>

    // main area

    /** A page of the chat's messages, newest first; before (ms) keeps the older ones only. */
    @GET("chats/{chatId}/messages")
    fun getMessages(
        @Path("chatId") chatId: String,
        @Query("before") before: Long? = null,
        @Query("limit") limit: Int = 30
    ): Single<CollectionResponse<MessageDto>>

    @POST("chats/{chatId}/messages")
    fun sendMessage(@Path("chatId") chatId: String, @Body request: SendMessageRequest): Single<ModelResponse<MessageDto>>

    /** Marks the other side's messages as read. */
    @POST("chats/{chatId}/read")
    fun markAsRead(@Path("chatId") chatId: String): Single<SuccessResponse>
}
