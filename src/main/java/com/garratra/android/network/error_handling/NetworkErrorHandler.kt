/*
 * Sorts the throwable from a failed network call and reports it to an optional listener; a null
 * listener drops every result. An HTTP error first goes through processCommonNetworkError, which
 * settles status 500 and 401 without reading the body. For any other status, the error body is
 * parsed as JSON, either as a map from field name to error arrays or as one error with optional
 * data. An unknown host becomes a missing connection, and anything else becomes a generic error.
 */
package com.garratra.android.network.error_handling

import android.content.Context
import com.google.gson.Gson
import com.gallerix.tasker_new.R
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException
import java.net.UnknownHostException

fun handleNetworkError(context: Context, t: Throwable?, apiErrorListener: ApiErrorListener?) {
    try {
        when (t) {
            is HttpException -> handleHttpException(context, t, apiErrorListener)
            is UnknownHostException -> handleNoInternetConnection(t, apiErrorListener)
            else -> handleGenericError(t, apiErrorListener)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        handleGenericError(e, apiErrorListener)
    }
}

fun handleHttpException(context: Context, e: HttpException?, apiErrorListener: ApiErrorListener?) {
    val commonErrorProcessed = processCommonNetworkError(context, e, apiErrorListener)
    // A null exception is checked only after the common check, which treats null as not handled
    // and returns false.
    if (e == null || commonErrorProcessed) return

    val responseBody = e.response()?.errorBody()?.string()
    val jsonObject = JSONObject(responseBody)
    if (jsonObject.has("errors")) {
        val errorResponses = mutableListOf<HttpError>()
        val errorsObject = jsonObject.getJSONObject("errors")
        // Errors from every field are flattened into one list. For example,
        // {"errors":{"email":[a],"phone":[b,c]}} yields three HttpError values in a single
        // onHttpErrors call.
        for (key in errorsObject.keys()) {
            val errors = errorsObject.getJSONArray(key)
            errorResponses.addAll(parseFieldErrors(errors))
        }
        apiErrorListener?.onHttpErrors(errorResponses)
    } else if (jsonObject.has("error")) {
        val data: HttpError.Data? = if (jsonObject.has("data")) {
            Gson().fromJson(jsonObject.getString("data"), HttpError.Data::class.java)
        } else null
        apiErrorListener?.onHttpError(
            HttpError(
                e.response()?.code().toString(),
                jsonObject.getString("error"),
                data
            )
        )
    } else {
        // A body with neither an "errors" nor an "error" entry still reaches the listener, as a
        // generic error.
        handleGenericError(e, apiErrorListener)
    }
}

fun processCommonNetworkError(context: Context, e: HttpException?, apiErrorListener: ApiErrorListener?): Boolean {
    // Returning true tells handleHttpException to skip parsing the body.
    if (e?.code() == 500) {
        apiErrorListener?.onHttpError(HttpError("500", context.getString(R.string.network_error_server)))
        return true
    }
    if (e?.code() == 401) {
        apiErrorListener?.onNewSessionOnOtherDevice()
        return true
    }
    return false
}

fun parseFieldErrors(errors: JSONArray): Collection<HttpError> {
    return (0 until errors.length())
        .map { errors.getJSONObject(it) }
        .map { HttpError(it.getString("code"), it.getString("message")) }
}

fun handleNoInternetConnection(e: UnknownHostException, apiErrorListener: ApiErrorListener?) {
    apiErrorListener?.onNoInternetConnection()
}

fun handleGenericError(t: Throwable?, apiErrorListener: ApiErrorListener?) {
    apiErrorListener?.onGenericError(t)
}
