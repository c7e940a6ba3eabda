/*
 * Deletes every object of every class in this Realm in one transaction.
 */
package com.gallerix.tasker_new.realm_repos

import io.realm.Realm

fun Realm.clear() {
    executeTransaction { realm ->
        realm.deleteAll()
    }
}
