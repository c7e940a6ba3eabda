package com.gallerix.tasker_new.network.services

import com.gallerix.tasker_new.model.dto.CollectionResponse
import com.gallerix.tasker_new.model.dto.ReviewDto
import com.gallerix.tasker_new.model.dto.taskers.TaskerResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Taskers as customers see them: the profile with its review stats, and the reviews.
 */
interface TaskersService {
    // main area

    @GET("taskers/{taskerId}")
    fun getTasker(@Path("taskerId") taskerId: Int): Single<TaskerResponse>

    /** Reviews of the tasker, newest first. */
    @GET("taskers/{taskerId}/reviews")
    fun getReviews(
        @Path("taskerId") taskerId: Int,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): Single<CollectionResponse<ReviewDto>>
}
