/*
 * Declares the Retrofit endpoints for reference data: server time, the skill catalogue, experience
 * types, work tools, working areas and the HTML legal texts. Each call returns an RxJava Single
 * that emits one parsed response or an error, and the request goes out only when it is subscribed.
 * Subcategories carry no id here, so their skills are asked for by category id together with the
 * subcategory's name.
 */
package com.gallerix.tasker_new.network.services

import com.gallerix.tasker_new.model.dto.CollectionResponse
import com.gallerix.tasker_new.model.dto.ServerTimestampResponse
import com.gallerix.tasker_new.model.dto.misc.ExperienceDto
import com.gallerix.tasker_new.model.dto.misc.SkillCategoryDto
import com.gallerix.tasker_new.model.dto.misc.SkillDto
import com.gallerix.tasker_new.model.dto.misc.SkillSubcategoryDto
import com.gallerix.tasker_new.model.dto.misc.WorkToolsResponse
import com.gallerix.tasker_new.model.dto.misc.WorkingAreaDto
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

    /**
     * The subcategory is picked by its name, sent as a query parameter that Retrofit URL-encodes.
     * For example, it can be a name that getSkillSubcategories returned for the same categoryId.
     */
    @GET("misc/skill-categories/{categoryId}/skills")
    fun getSkillsByCategoryAndSubcategoryName(
        @Path("categoryId") categoryId: Int,
        @Query("subcategory") subcategoryName: String
    ): Single<CollectionResponse<SkillDto>>

    // skills area: the catalogue of skills, tools and working areas

    @GET("misc/skill-categories")
    fun getSkillCategories(): Single<CollectionResponse<SkillCategoryDto>>

    @GET("misc/skill-categories/{categoryId}/subcategories")
    fun getSkillSubcategories(@Path("categoryId") categoryId: Int): Single<CollectionResponse<SkillSubcategoryDto>>

    /**
     * Lists the experience choices; their ids are what a category's experience is set to.
     */
    @GET("misc/experiences")
    fun getTypesOfExperience(): Single<CollectionResponse<ExperienceDto>>

    @GET("misc/work-tools")
    fun getWorkTools(): Single<WorkToolsResponse>

    @GET("misc/working-areas")
    fun getWorkingAreas(): Single<CollectionResponse<WorkingAreaDto>>
    // Account area: the legal texts (HTML)

    @GET("misc/terms-and-conditions")
    fun getTermsAndConditions(): Single<TextResponse>

    @GET("misc/cancellation-policy")
    fun getCancellationPolicy(): Single<TextResponse>
}
