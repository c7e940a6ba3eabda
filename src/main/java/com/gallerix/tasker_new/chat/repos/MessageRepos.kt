/*
 * Realm extension functions that upsert one message or a whole list in a single transaction, and
 * query messages by id, by integer status or by chat.
 */
package com.gallerix.tasker_new.chat.repos

import com.gallerix.tasker_new.chat.model.db.MessageRealm
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

fun Realm.saveMessage(message: MessageRealm) = executeTransaction { copyToRealmOrUpdate(message) }

fun Realm.saveMessages(messages: List<MessageRealm>) = executeTransaction { copyToRealmOrUpdate(messages) }

fun Realm.getMessageById(id: String): MessageRealm? {
    return where(MessageRealm::class.java)
        .equalTo("id", id)
        .findFirst()
}

fun Realm.getMessagesByStatus(status: Int): RealmResults<MessageRealm> {
    return where(MessageRealm::class.java)
        .equalTo("status", status)
        .findAll()
}

/**
 * Results are re-sorted by createdAt ascending, so the oldest message of the chat comes first; an
 * unknown chatId gives empty results.
 */
fun Realm.getMessagesByChatId(chatId: String): RealmResults<MessageRealm> {
    return where(MessageRealm::class.java)
        .equalTo("chatId", chatId)
        .findAll()
        .sort("createdAt", Sort.ASCENDING)
}
