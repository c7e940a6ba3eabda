package com.gallerix.tasker_new.network.services

import com.gallerix.tasker_new.model.dto.order.CreateReviewRequest
import retrofit2.http.Body
import com.gallerix.tasker_new.model.dto.CollectionResponse
import com.gallerix.tasker_new.model.dto.ModelResponse
import com.gallerix.tasker_new.model.dto.order.OrderDto
import io.reactivex.Single
import com.gallerix.tasker_new.model.dto.SuccessResponse
import com.gallerix.tasker_new.model.dto.order.CompleteOrderRequest
import com.gallerix.tasker_new.model.dto.order.LocationRequest
import com.gallerix.tasker_new.model.dto.order.TasksRequest
import retrofit2.http.DELETE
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

    // orders area

    /**
     * IN_PROGRESS to WAITING_CONFIRMATION: each task's finished quantity and the tasker's note.
     */
    @POST("orders/{orderId}/complete")
    fun completeOrder(@Path("orderId") orderId: Int, @Body request: CompleteOrderRequest): Single<ModelResponse<OrderDto>>

    /**
     * New tasks for an order; they wait for the customer's approval.
     */
    @POST("orders/{orderId}/tasks")
    fun addTasks(@Path("orderId") orderId: Int, @Body request: TasksRequest): Single<ModelResponse<OrderDto>>

    /**
     * Drops a task that the customer has not approved yet.
     */
    @DELETE("orders/{orderId}/tasks/{taskId}")
    fun deleteTask(@Path("orderId") orderId: Int, @Path("taskId") taskId: Int): Single<ModelResponse<OrderDto>>

    /**
     * The tasker's position while the order is in transportation.
     */
    @POST("orders/{orderId}/location")
    fun sendLocation(@Path("orderId") orderId: Int, @Body request: LocationRequest): Single<SuccessResponse>
    // main area

    /** The tasker's review of the order's customer; the order comes back with it. */
    @POST("orders/{orderId}/review")
    fun createReview(@Path("orderId") orderId: Int, @Body request: CreateReviewRequest): Single<ModelResponse<OrderDto>>
}
