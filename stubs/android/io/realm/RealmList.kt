// In-memory stand-in for Realm Java's io.realm, written for this project from its own callers; not Realm's code.
package io.realm

/**
 * A list field of a model: objects or primitive values. It becomes managed with the object that holds it;
 * objects added to a managed list during a transaction are stored (or update their stored copy) at commit.
 * Serializable for models that travel in a Bundle; a deserialized list is unmanaged.
 */
class RealmList<E> : AbstractMutableList<E>(), OrderedRealmCollection<E>, java.io.Serializable {
    private val items = ArrayList<E>()
    @Transient internal var realmStore: RealmStore? = null
    @Transient internal var elementType: Class<*>? = null   // set from the holding field when managed

    override val size: Int get() = items.size
    override fun get(index: Int): E = items[index]
    override fun add(index: Int, element: E) = items.add(index, element)
    override fun removeAt(index: Int): E = items.removeAt(index)
    override fun set(index: Int, element: E): E = items.set(index, element)

    override val isManaged: Boolean get() = realmStore != null
    override val isValid: Boolean get() = realmStore?.let { it.openCount > 0 } ?: true

    /** A query over the objects of this (managed) list. */
    fun where(): RealmQuery<E> {
        val store = realmStore ?: throw UnsupportedOperationException("This method is only available in managed mode.")
        return RealmQuery(store, null, elementType ?: items.firstOrNull()?.let { (it as Any).javaClass }) { items.toList() }
    }

    fun addChangeListener(listener: RealmChangeListener<RealmList<E>>) {
        observe(listener) { listener.onChange(this) }
    }

    fun addChangeListener(listener: OrderedRealmCollectionChangeListener<RealmList<E>>) {
        observe(listener) { listener.onChange(this, it) }
    }

    fun removeChangeListener(listener: RealmChangeListener<RealmList<E>>) { realmStore?.unobserve(this, listener) }

    fun removeChangeListener(listener: OrderedRealmCollectionChangeListener<RealmList<E>>) { realmStore?.unobserve(this, listener) }

    fun removeAllChangeListeners() { realmStore?.unobserve(this, null) }

    private fun observe(listener: Any, fire: (OrderedCollectionChangeSet) -> Unit) {
        val store = realmStore ?: throw IllegalStateException("Only managed RealmList can be observed.")
        store.observers += CollectionObserver(store, null, this, listener, fire)
    }
}
