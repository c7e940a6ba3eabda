package com.gallerix.tasker_new.network.services

import com.gallerix.tasker_new.model.dto.CollectionResponse
import com.gallerix.tasker_new.model.dto.ModelResponse
import com.gallerix.tasker_new.model.dto.SuccessResponse
import com.gallerix.tasker_new.model.portfolio.CreatePortfolioImageRequest
import com.gallerix.tasker_new.model.portfolio.PortfolioAlbumResponse
import com.gallerix.tasker_new.model.portfolio.UploadImageResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The tasker's portfolio: single images and albums of images.
 */
interface PortfolioService {

    // skills area: portfolio

    /** The portfolio's items: single images and albums (with their images). */
    @GET("portfolio")
    fun getPortfolio(): Single<CollectionResponse<PortfolioAlbumResponse>>

    @GET("portfolio/albums/{albumId}")
    fun getAlbum(@Path("albumId") albumId: Int): Single<ModelResponse<PortfolioAlbumResponse>>

    /** Uploads an image file; it joins the portfolio through addImages. */
    @Multipart
    @POST("portfolio/images/upload")
    fun uploadImage(@Part image: MultipartBody.Part): Single<UploadImageResponse>

    /** Adds uploaded images to the portfolio, or to an album when album_id is set. */
    @POST("portfolio/images")
    fun addImages(@Body request: CreatePortfolioImageRequest): Single<SuccessResponse>

    @FormUrlEncoded
    @POST("portfolio/albums")
    fun createAlbum(@Field("name") name: String): Single<ModelResponse<PortfolioAlbumResponse>>

    /** Deletes portfolio items (single images and whole albums). */
    @DELETE("portfolio/items")
    fun deleteItems(@Query("id") ids: List<Int>): Single<SuccessResponse>

    @DELETE("portfolio/albums/{albumId}/images")
    fun deleteAlbumImages(@Path("albumId") albumId: Int, @Query("id") ids: List<Int>): Single<SuccessResponse>
}
