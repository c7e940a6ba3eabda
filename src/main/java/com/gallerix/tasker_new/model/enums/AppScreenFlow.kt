/*
 * Names the stages of the app's screen flow, from login through blocked or deactivated.
 */
package com.gallerix.tasker_new.model.enums

enum class AppScreenFlow {
    LOGIN,
    FILL_INFORMATION,
    ACTIVE,
    BLOCK,
    DEACTIVATE
}
