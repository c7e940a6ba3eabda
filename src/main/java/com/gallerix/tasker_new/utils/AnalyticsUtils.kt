/*
 * Sends named onboarding events to the Facebook app events logger, either alone or with one string
 * parameter. Nothing is sent when BuildConfig.STAGING is true. The constants hold the event names
 * and the two parameter keys.
 */
package com.gallerix.tasker_new.utils

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import com.gallerix.tasker_new.BuildConfig

const val EVENT_FIRST_OPEN = "first_open"
const val EVENT_ONBOARDING_STARTED = "onboarding_started"
const val EVENT_OB_PERSONAL_INFO_ADDED = "ob_personal_info_added"
const val EVENT_MOBILE_APPROVED = "mobile_approved"
const val EVENT_OB_WORK_AREAS_INFO_ADDED = "ob_work_areas_info_added"
const val KEY_EVENT_WORK_AREAS_ADDED = "work_areas_added"
const val EVENT_OB_SKILLS_INFO_ADDED = "ob_skills_info_added"
const val KEY_EVENT_SKILLS_ADDED = "skills_added"
const val EVENT_OB_TOOLS_INFO_ADDED = "ob_tools_info_added"
const val EVENT_ONBOARDING_COMPLETED = "onboarding_completed"
const val EVENT_OB_INTERVIEW_REQUESTED = "ob_interview_requested"

fun logEvent(context: Context, event: String) {
    if (!BuildConfig.STAGING)
        AppEventsLogger.newLogger(context).logEvent(event)
}

/**
 * Only one key/value pair can go with an event, since the bundle holds a single string entry;
 * enterName is the event name.
 */
fun logEvent(context: Context, enterName: String, keyBundle: String, valueBundle: String) {
    if (!BuildConfig.STAGING) {
        val bundle = Bundle()
        bundle.putString(keyBundle, valueBundle)
        AppEventsLogger.newLogger(context).logEvent(enterName, bundle)
    }
}
