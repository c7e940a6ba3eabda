/*
 * Realm extension functions that read every stored support chat, or just the first one found,
 * which is null when none is stored.
 */
package com.gallerix.tasker_new.chat.repos

import com.gallerix.tasker_new.chat.model.db.SupportChatRealm
import io.realm.Realm
import io.realm.RealmResults

fun Realm.getSupportChats(): RealmResults<SupportChatRealm> {
    return where(SupportChatRealm::class.java)
        .findAll()
}

fun Realm.getSupportChat(): SupportChatRealm? {
    return where(SupportChatRealm::class.java)
        .findFirst()
}
