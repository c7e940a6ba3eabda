// In-memory stand-in for Realm Java's io.realm, written for this project from its own callers; not Realm's code.
package io.realm

/**
 * Base class of the app's models. An object is managed once a Realm stores it (the store keeps the instance
 * itself, so field writes are seen by queries); objects built by the app stay unmanaged until copied in.
 */
abstract class RealmObject {
    @Transient internal var realmStore: RealmStore? = null
    @Transient internal var realmRemoved = false

    val isManaged: Boolean get() = realmStore != null

    /** Unmanaged objects are always valid; managed ones until deleted or until every Realm instance is closed. */
    val isValid: Boolean get() = realmStore?.let { !realmRemoved && it.openCount > 0 } ?: true

    /** Removes this object from its Realm, and from every list and link that points to it. Needs a transaction. */
    fun deleteFromRealm() {
        val store = realmStore ?: throw IllegalArgumentException("Object not managed by Realm, so it cannot be removed.")
        check(!realmRemoved) { "Object is no longer valid to operate on. Was it deleted by another thread?" }
        store.checkWrite()
        store.delete(listOf(this))
    }

    /** The listener hears each commit that changes this object's fields (or those of objects it links to), or deletes it. */
    fun <E : RealmObject> addChangeListener(listener: RealmChangeListener<E>) {
        val store = realmStore ?: throw IllegalArgumentException("Cannot add a listener to an unmanaged RealmObject.")
        @Suppress("UNCHECKED_CAST")
        store.observers += ObjectObserver(store, this, listener) { listener.onChange(this as E) }
    }

    fun <E : RealmObject> removeChangeListener(listener: RealmChangeListener<E>) {
        realmStore?.unobserve(this, listener)
    }

    fun removeAllChangeListeners() {
        realmStore?.unobserve(this, null)
    }
}
