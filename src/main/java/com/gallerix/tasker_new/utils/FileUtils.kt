/*
 * Builds multipart upload parts from local file paths and encodes Bitmaps as JPEG bytes or Base64
 * text. Both part builders return null for a null or empty path, so callers can treat an upload as
 * optional.
 */
package com.gallerix.tasker_new.utils

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

fun getFileToSend(filePath:String?): MultipartBody.Part? {
    return if (!TextUtils.isEmpty(filePath)) {
        // Strips a "file:/" prefix, so "file:/data/a.jpg" becomes "/data/a.jpg".
        val file = File(filePath?.replace("file:/", ""))
        val requestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), file)
        // The uploaded file name is the whole stripped path, not only its last segment.
        val uploadFileName = filePath!!.replace("file:/", "")
        MultipartBody.Part.createFormData(
            "file",
            uploadFileName,
            requestBody
        )
    } else {
        null
    }
}

fun getImageToSend(filePath:String?): MultipartBody.Part? {
    return if (!TextUtils.isEmpty(filePath)) {
        val file = File(filePath?.replace("file:/", ""))
        // Sent under the "image" field as image/jpeg whatever the file's real format is.
        val requestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
        val uploadFileName = filePath!!.replace("file:/", "")
        MultipartBody.Part.createFormData(
            "image",
            uploadFileName,
            requestBody
        )
    } else {
        null
    }
}

fun Bitmap.toByteArray(): ByteArray {
    val baos = ByteArrayOutputStream()
    // Encodes as JPEG at quality 85, so any transparency is lost.
    this.compress(Bitmap.CompressFormat.JPEG, 85, baos)
    return baos.toByteArray()
}

fun Bitmap.toBase64String(): String {
    val byteArray = this.toByteArray()
    return byteArray.toBase64String()
}

fun ByteArray.toBase64String() : String {
    // NO_WRAP keeps the output on one line with no line breaks.
    return Base64.encodeToString(this, Base64.NO_WRAP)
}
