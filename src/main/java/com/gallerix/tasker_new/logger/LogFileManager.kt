package com.gallerix.tasker_new.logger

import android.content.Context
import android.util.Log
import com.gallerix.tasker_new.App
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the app's log file (lifecycle events and errors) in the app's files folder, so that it
 * can be sent to support.
 */
class LogFileManager(private val context: Context) {

    val logFile: File
        get() = File(context.filesDir, "log.txt")

    fun log(tag: String, t: Throwable?, message: String) {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        logFile.appendText("$time $tag: $message${t?.let { "\n" + Log.getStackTraceString(it) } ?: ""}\n")
    }
}

/**
 * Writes to the log file when the app is set up; a failure to write is only logged.
 */
fun tryLogToFile(tag: String, t: Throwable?, message: String) {
    try {
        App.appComponent.logFileManager().log(tag, t, message)
    } catch (e: Exception) {
        Log.w(tag, "not logged to file: $message", e)
    }
}
