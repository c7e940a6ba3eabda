// In-memory stand-in for Realm Java's io.realm, written for this project from its own callers; not Realm's code.
package io.realm

/** Called after a committed write changed the observed object or collection. */
fun interface RealmChangeListener<in T> {
    fun onChange(t: T)
}
