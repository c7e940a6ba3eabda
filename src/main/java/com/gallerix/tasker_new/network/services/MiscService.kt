package com.gallerix.tasker_new.network.services

import com.gallerix.tasker_new.model.dto.CollectionResponse
import com.gallerix.tasker_new.model.dto.ServerTimestampResponse
import com.gallerix.tasker_new.model.dto.misc.SkillDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import com.gallerix.tasker_new.model.dto.misc.TextResponse

interface MiscService {

    /**
     * The server's time in seconds.
     */
    @GET("misc/timestamp")
    fun getServerTimestamp(): Single<ServerTimestampResponse>

    @GET("misc/skill-categories/{categoryId}/skills")
    fun getSkillsByCategoryAndSubcategoryName(
        @Path("categoryId") categoryId: Int,
        @Query("subcategory") subcategoryName: String
    ): Single<CollectionResponse<SkillDto>>

    // Account area: the legal texts (HTML)

    @GET("misc/terms-and-conditions")
    fun getTermsAndConditions(): Single<TextResponse>

    @GET("misc/cancellation-policy")
    fun getCancellationPolicy(): Single<TextResponse>
}
