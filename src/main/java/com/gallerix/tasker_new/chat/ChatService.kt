package com.gallerix.tasker_new.chat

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
}
