// In-memory stand-in for Realm Java's io.realm, written for this project from its own callers; not Realm's code.
package io.realm

/** A list of Realm data: RealmResults (a live query) or RealmList (a field of an object). */
interface OrderedRealmCollection<E> : MutableList<E> {
    /** False once the Realm is closed. */
    val isValid: Boolean
    val isManaged: Boolean
}
