/*
 * Realm extension functions that upsert a chat inside a transaction and read chats back, either
 * the first match for an id or all of them.
 */
package com.gallerix.tasker_new.chat.repos

import com.gallerix.tasker_new.chat.model.db.ChatRealm
import io.realm.Realm
import io.realm.RealmResults

fun Realm.saveChat(chat: ChatRealm) = executeTransaction { copyToRealmOrUpdate(chat) }

fun Realm.getChatById(chatId: String): ChatRealm? {
    return where(ChatRealm::class.java)
        .equalTo("id", chatId)
        .findFirst()
}

fun Realm.getChats(): RealmResults<ChatRealm> {
    return where(ChatRealm::class.java)
        .findAll()
}
