package com.gallerix.tasker_new.interfaces

/**
 * The host of the restore-password steps moves between them: phone → code → new password.
 */
interface RestorePasswordNavigator {
    fun toCodeVerification(phone: String, session: String)

    fun toFinishStage(session: String)
}
