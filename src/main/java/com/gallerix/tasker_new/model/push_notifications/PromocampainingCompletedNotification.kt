/*
 * Notification payload whose promocampaign key holds a nested object with only a name.
 */
package com.gallerix.tasker_new.model.push_notifications

data class PromocampainingCompletedNotification(
    val promocampaign : Promocampaing
){
    data class Promocampaing(
        val name : String
    )
}
