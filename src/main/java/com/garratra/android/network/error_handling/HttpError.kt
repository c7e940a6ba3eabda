/*
 * Carries one server error as a code, a message and optional data. Its checks compare the code
 * with known constants and, for the "403" cases, also compare the data reason.
 */
package com.garratra.android.network.error_handling

class HttpError(
    val code: String? = "",
    val message: String? = "",
    val data: Data? = null
) {

    fun blockedUser(): Boolean {
        // Both conditions must hold. A blocked reason with any code other than "403" returns
        // false, and null data gives a null reason, which also returns false.
        return code == FORBIDDEN && data?.reason == USER_BLOCKED_REASON
    }

    fun deactivatedUser(): Boolean {
        return code == FORBIDDEN && data?.reason == USER_DEACTIVATE_REASON
    }

    fun isTaskerServicesInvalidPrices(): Boolean {
        // This matches only when code holds this text. parseFieldErrors can set it from a field
        // error's "code" entry, while a single error carries the HTTP status as its code.
        return code == TASKER_SERVICES_INVALID_PRICES
    }

    fun isChatNotAvailable(): Boolean {
        return code == CHAT_NOT_AVAILABLE
    }

    data class Data(val reason: String? = "")

    companion object {
        const val FORBIDDEN = "403"
        const val USER_BLOCKED_REASON = "USER_BLOCKED"
        const val USER_DEACTIVATE_REASON = "USER_DEACTIVATED"
        const val TASKER_SERVICES_INVALID_PRICES = "TASKER_SERVICES_INVALID_PRICES"
        const val CHAT_NOT_AVAILABLE = "CHAT_NOT_AVAILABLE"
    }
}
