// In-memory stand-in for Realm Java's io.realm, written for this project from its own callers; not Realm's code.
package io.realm

/** Called after a committed write changed the observed collection, with what changed. */
fun interface OrderedRealmCollectionChangeListener<in T> {
    fun onChange(t: T, changeSet: OrderedCollectionChangeSet)
}
