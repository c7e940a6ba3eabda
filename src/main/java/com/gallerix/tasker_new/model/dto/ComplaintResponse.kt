/*
 * One complaint reason, where is_reportable maps onto isReportable through @SerializedName.
 */
package com.gallerix.tasker_new.model.dto

import com.google.gson.annotations.SerializedName

data class ComplaintResponse(
    val id: Int,
    val name: String?,
    val description: String?,
    @SerializedName("is_reportable")
    val isReportable: Boolean
)
