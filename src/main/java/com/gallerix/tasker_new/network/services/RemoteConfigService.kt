package com.gallerix.tasker_new.network.services

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import io.reactivex.Single
import retrofit2.http.GET

interface RemoteConfigService {

    /**
     * The latest version of the app in the store.
     */
    @GET("remote-config/app-version")
    fun checkRemoteUpdate(): Single<RemoteUpdateResponse>
}
