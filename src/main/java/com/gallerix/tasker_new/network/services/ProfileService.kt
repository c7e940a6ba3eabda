package com.gallerix.tasker_new.network.services

import com.gallerix.tasker_new.model.dto.CategoryExperienceDto
import com.gallerix.tasker_new.model.dto.CollectionResponse
import com.gallerix.tasker_new.model.dto.AchievementDto
import com.gallerix.tasker_new.model.dto.TransactionDto
import com.gallerix.tasker_new.model.dto.EarningSummaryResponse
import com.gallerix.tasker_new.model.dto.SuccessResponse
import com.gallerix.tasker_new.model.dto.misc.SkillRequest
import com.gallerix.tasker_new.model.dto.misc.UserSkillDto
import com.gallerix.tasker_new.model.dto.misc.WorkToolDto
import com.gallerix.tasker_new.model.dto.misc.WorkingAreaDto
import com.gallerix.tasker_new.model.dto.profile.MinOrderPriceDto
import com.gallerix.tasker_new.model.dto.profile.NotificationSettingsDto
import com.gallerix.tasker_new.model.dto.profile.ProfileResponse
import com.gallerix.tasker_new.model.dto.profile.RegisterDeviceRequest
import com.gallerix.tasker_new.model.dto.profile.SetNotificationSettingsRequest
import com.gallerix.tasker_new.model.dto.profile.StatusResponse
import com.gallerix.tasker_new.model.dto.tasker.TaskerFreeTimeResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import com.gallerix.tasker_new.model.dto.ImageResponse
import com.gallerix.tasker_new.model.dto.profile.MetaPhotosRequest
import com.gallerix.tasker_new.model.dto.profile.MetaPhotosResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.Part

interface ProfileService {

    @GET("profile")
    fun getProfile(): Single<ProfileResponse>

    /**
     * The account status alone (NEW, MODERATING, ACTIVE, BLOCKED, DEACTIVATED).
     */
    @GET("profile/status")
    fun getStatus(): Single<StatusResponse>

    /**
     * Ends the session; the token names the session or the push token to forget.
     */
    @FormUrlEncoded
    @POST("profile/logout")
    fun logout(@Field("token") token: String): Single<SuccessResponse>

    /**
     * The tasker's free intervals on a day ("yyyy-MM-dd"): working time less the orders.
     */
    /**
     * Registers this device's push token, so the server can send it notifications.
     */
    @POST("profile/devices")
    fun registerDevice(@Body request: RegisterDeviceRequest): Single<SuccessResponse>

    @GET("profile/free-time")
    fun getTaskerFreeTime(@Query("date") date: String): Single<TaskerFreeTimeResponse>

    @GET("profile/services")
    fun getUserServices(): Single<List<UserSkillDto>>

    @GET("profile/work-tools")
    fun getUserWorkTools(): Single<List<WorkToolDto>>

    @GET("profile/notification-settings")
    fun getNotificationsSetting(): Single<List<NotificationSettingsDto>>

    @PUT("profile/notification-settings")
    fun setNotificationSettings(@Body request: SetNotificationSettingsRequest): Single<SuccessResponse>

    @POST("profile/receiving-orders/start")
    fun startReceivingOrders(): Single<SuccessResponse>

    @POST("profile/receiving-orders/stop")
    fun stopReceivingOrders(): Single<SuccessResponse>

    // skills area: the tasker's services, experience, minimal price, tools and working areas

    /**
     * Replaces the tasker's services of one subcategory with these.
     */
    @PUT("profile/services")
    fun saveUserServices(
        @Query("category_id") categoryId: Int,
        @Query("subcategory") subcategoryName: String,
        @Body services: List<SkillRequest>
    ): Single<SuccessResponse>

    /**
     * The experience id in a category; "" when not stated.
     */
    @GET("profile/skill-categories/{categoryId}/experience")
    fun getCategoryExperience(@Path("categoryId") categoryId: Int): Single<CategoryExperienceDto>

    @PUT("profile/skill-categories/{categoryId}/experience")
    fun setCategoryExperience(@Path("categoryId") categoryId: Int, @Body request: CategoryExperienceDto): Single<SuccessResponse>

    @GET("profile/min-order-price")
    fun getMinOrderPrice(): Single<MinOrderPriceDto>

    @PUT("profile/min-order-price")
    fun setMinOrderPrice(@Body request: MinOrderPriceDto): Single<SuccessResponse>

    /**
     * Replaces the tasker's tools with these ids.
     */
    @PUT("profile/work-tools")
    fun setUserWorkTools(@Body ids: List<Int>): Single<SuccessResponse>

    @GET("profile/working-areas")
    fun getUserWorkingAreas(): Single<List<WorkingAreaDto>>

    /**
     * Replaces the tasker's working areas with these ids.
     */
    @PUT("profile/working-areas")
    fun setUserWorkingAreas(@Body ids: List<Int>): Single<SuccessResponse>
    // main area

    /** The tasker's earnings this week and this month. */
    @GET("profile/earnings")
    fun getEarningSummary(): Single<EarningSummaryResponse>

    /** Payments to the tasker, newest first; from (seconds) keeps the later ones only. */
    @GET("profile/transactions")
    fun getTransactions(
        @Query("from") from: Long? = null,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): Single<CollectionResponse<TransactionDto>>

    @GET("profile/achievements")
    fun getAchievements(): Single<CollectionResponse<AchievementDto>>

    /** Deactivates the account; the status becomes DEACTIVATED. */
    @POST("profile/deactivate")
    fun deactivateAccount(): Single<SuccessResponse>
    // Account area: status changes, IBAN, bio and photos

    /**
     * A deactivated account becomes ACTIVE again.
     */
    @POST("profile/activate")
    fun activate(): Single<ProfileResponse>

    /**
     * Asks for the interview once the checklist is done: the status becomes MODERATING.
     */
    @POST("profile/interview-request")
    fun requestInterview(): Single<StatusResponse>

    @FormUrlEncoded
    @PUT("profile/iban")
    fun setIban(@Field("iban") iban: String): Single<ProfileResponse>

    @FormUrlEncoded
    @PUT("profile/about")
    fun setAbout(@Field("about") about: String): Single<ProfileResponse>

    /**
     * Uploads one image (avatar or document photo); its id then goes to setMetaPhotos.
     */
    @Multipart
    @POST("profile/images")
    fun uploadImage(@Part image: MultipartBody.Part): Single<ImageResponse>

    /**
     * Sets the avatar and document photos by image id; a null id leaves that photo, 0 removes it.
     */
    @PUT("profile/meta-photos")
    fun setMetaPhotos(@Body request: MetaPhotosRequest): Single<MetaPhotosResponse>
}
