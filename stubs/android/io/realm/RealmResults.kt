// In-memory stand-in for Realm Java's io.realm, written for this project from its own callers; not Realm's code.
package io.realm

/**
 * The live result of a query: read after a write, it runs the query again, so results obtained earlier see
 * the write. Iteration goes over the rows as they were when it started. Read-only as a list.
 */
class RealmResults<E> internal constructor(
    private val store: RealmStore,
    private val realm: Realm?,
    private val type: Class<*>?,
    private val query: RealmQuery.Compiled<E>
) : AbstractMutableList<E>(), OrderedRealmCollection<E> {
    private var rows: List<E> = emptyList()
    private var seenVersion = -1L

    private fun rows(): List<E> {
        // field writes inside a transaction don't bump the version, so the query runs on every read then
        if (seenVersion != store.version || store.isWriting) {
            seenVersion = store.version
            rows = query.run()
        }
        return rows
    }

    override val size: Int get() = rows().size
    override fun get(index: Int): E = rows()[index]
    override fun iterator(): MutableIterator<E> = ArrayList(rows()).iterator()

    override fun add(index: Int, element: E) = throw UnsupportedOperationException("RealmResults can't be changed as a list.")
    override fun removeAt(index: Int): E = throw UnsupportedOperationException("RealmResults can't be changed as a list.")
    override fun set(index: Int, element: E): E = throw UnsupportedOperationException("RealmResults can't be changed as a list.")

    override val isValid: Boolean get() = realm?.isClosed != true && store.openCount > 0
    override val isManaged: Boolean get() = true

    /** A new live result with this one's rows ordered by the field; ties keep this result's order. */
    fun sort(fieldName: String, sortOrder: Sort = Sort.ASCENDING): RealmResults<E> {
        type?.let { Meta.of(it).checkPath(fieldName) }
        return RealmResults(store, realm, type, query.withSort(listOf(fieldName to sortOrder)))
    }

    /** Deletes every object in the result from the Realm. Needs a transaction. */
    fun deleteAllFromRealm(): Boolean {
        store.checkWrite()
        val objects = rows().map { it as RealmObject }
        store.delete(objects)
        return objects.isNotEmpty()
    }

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        store.observers += CollectionObserver(store, realm, this, listener) { listener.onChange(this) }
    }

    fun addChangeListener(listener: OrderedRealmCollectionChangeListener<RealmResults<E>>) {
        store.observers += CollectionObserver(store, realm, this, listener) { listener.onChange(this, it) }
    }

    fun removeChangeListener(listener: RealmChangeListener<RealmResults<E>>) = store.unobserve(this, listener)

    fun removeChangeListener(listener: OrderedRealmCollectionChangeListener<RealmResults<E>>) = store.unobserve(this, listener)

    fun removeAllChangeListeners() = store.unobserve(this, null)
}
