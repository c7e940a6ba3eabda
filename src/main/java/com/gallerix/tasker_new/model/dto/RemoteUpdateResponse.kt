/*
 * Carries the latest app version read from latest_app_version.
 */
package com.gallerix.tasker_new.model.dto

import com.google.gson.annotations.SerializedName

data class RemoteUpdateResponse(
    @SerializedName("latest_app_version")
    val REMOTE_VERSION_NAME: String?
) {
    /**
     * Getter with no backing field, so JSON never sets it.
     */
    val REDIRECT_URL: String
        get() = "https://play.google.com/store/apps/details?id=com.gallerix.tasker_new"
}
