/*
 * Copies the content behind a Uri into a new timestamp-named file under the app's external files
 * directory and returns that file's absolute path. getFilename prepares the folder and the name,
 * and getBytes reads the whole stream into memory before it is written out.
 */
package com.gallerix.tasker_new.utils

import android.content.Context
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtil {
    fun getRealPathFromURI(context: Context, contentUri: Uri?): String? {
        val tempFile = File(getFilename(context))
        try {
            // If a file with that name already exists, nothing is copied and null is returned.
            if (tempFile.createNewFile()) {
                // A null Uri throws here, and that exception is not caught by the IOException
                // handler below.
                val byteArray = context.contentResolver.openInputStream(contentUri!!).use { getBytes(it) }
                FileOutputStream(tempFile).use { fileOutputStream ->
                    fileOutputStream.write(byteArray)
                }
                return tempFile.absolutePath
            }
        } catch (e: IOException) {
            // Read and write failures are only logged, and the caller gets null.
            e.printStackTrace()
        }
        return null
    }

    @Throws(IOException::class)
    private fun getBytes(inputStream: InputStream?): ByteArray {
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        var len = 0
        // Reads in 1024-byte chunks until the stream reports end of data with -1.
        while (inputStream?.read(buffer).also { len = it ?: 0 } != -1) {
            byteBuffer.write(buffer, 0, len) }
        return byteBuffer.toByteArray()
    }

    private fun getFilename(context: Context): String {
        val filePath = context.getExternalFilesDir("")
        val filePathFile = File(filePath, "patient_data")

        if (!filePathFile.exists()) {
            filePathFile.mkdirs()
        }
        // Two calls in the same millisecond get the same name, so the second one gets null from
        // getRealPathFromURI.
        val uniqueFilename = "IMG_${System.currentTimeMillis()}.png"
        return "${filePathFile.absolutePath}/$uniqueFilename"
    }
}
