/*
 * Reads notification settings, either all of them or one by id (null if none matches), and
 * replaces the whole stored set with a new list.
 */
package com.gallerix.tasker_new.realm_repos

import com.gallerix.tasker_new.model.db.NotificationSettingsRealm
import io.realm.Realm
import io.realm.RealmResults

fun Realm.findAllNotificationSettings(): RealmResults<NotificationSettingsRealm> {
    return where(NotificationSettingsRealm::class.java).findAll()
}

fun Realm.findNotificationSettingsById(id: String): NotificationSettingsRealm? {
    return where(NotificationSettingsRealm::class.java).equalTo("id", id).findFirst()
}

fun Realm.resetNotificationSettings(settings: List<NotificationSettingsRealm>) {
    executeTransaction { realm ->
        delete(NotificationSettingsRealm::class.java)
        insert(settings)
    }
}
