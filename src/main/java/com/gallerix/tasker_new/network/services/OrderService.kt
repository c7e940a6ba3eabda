package com.gallerix.tasker_new.network.services

import com.gallerix.tasker_new.model.dto.order.CreateReviewRequest
import retrofit2.http.Body
import com.gallerix.tasker_new.model.dto.CollectionResponse
import com.gallerix.tasker_new.model.dto.ModelResponse
import com.gallerix.tasker_new.model.dto.order.OrderDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderService {

    /**
     * The tasker's orders in the given statuses, newest first, one page at a time.
     */
    @GET("orders")
    fun getMyOrders(
        @Query("status") statuses: Array<String>,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 100
    ): Single<CollectionResponse<OrderDto>>

    /**
     * The tasker's orders on a day ("yyyy-MM-dd"), by start time.
     */
    @GET("orders/date/{date}")
    fun getMyOrdersByDate(@Path("date") date: String): Single<CollectionResponse<OrderDto>>

    @GET("orders/{orderId}")
    fun getOrderById(@Path("orderId") orderId: Int): Single<ModelResponse<OrderDto>>

    /**
     * PAID or PENDING to VIEWED.
     */
    @POST("orders/{orderId}/viewed")
    fun markOrderAsViewed(@Path("orderId") orderId: Int): Single<ModelResponse<OrderDto>>

    /**
     * PAID or VIEWED to TRANSPORTATION: the tasker is on the way.
     */
    @POST("orders/{orderId}/transportation")
    fun changeToTransportation(@Path("orderId") orderId: Int): Single<ModelResponse<OrderDto>>

    /**
     * VIEWED or TRANSPORTATION to IN_PROGRESS; the server stamps tasker_begin_at.
     */
    @POST("orders/{orderId}/start")
    fun startWorking(@Path("orderId") orderId: Int): Single<ModelResponse<OrderDto>>

    // main area

    /** The tasker's review of the order's customer; the order comes back with it. */
    @POST("orders/{orderId}/review")
    fun createReview(@Path("orderId") orderId: Int, @Body request: CreateReviewRequest): Single<ModelResponse<OrderDto>>
}
