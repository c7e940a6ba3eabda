// In-memory stand-in for Realm Java's io.realm, written for this project from its own callers; not Realm's code.
package io.realm

import android.os.Handler
import android.os.Looper
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

/** The objects of one configuration, kept per class for the life of the process. */
internal class RealmStore private constructor() {
    private val tables = LinkedHashMap<Class<*>, MutableList<RealmObject>>()
    private val writeLock = ReentrantLock()
    private var undo: Undo? = null
    @Volatile var version = 0L          // bumped on each change, so live results know to re-run their query
        private set
    /**
     * Objects and lists count as valid while any thread still has an instance open. In Realm,
     * closing the instance an object came from makes that object invalid.
     */
    @Volatile var openCount = 0         // open Realm instances on this store, all threads
    val observers = CopyOnWriteArrayList<Observer>()

    val isWriting get() = writeLock.isLocked

    fun checkWrite() = check(writeLock.isHeldByCurrentThread) {
        "Cannot modify managed objects outside of a write transaction."
    }

    @Synchronized fun objects(type: Class<*>): List<RealmObject> = tables[type]?.toList() ?: emptyList()

    @Synchronized private fun all(): List<RealmObject> = tables.values.flatten()

    // ---- transactions ----

    fun begin() {
        writeLock.lock()
        synchronized(this) { undo = Undo(this) }
    }

    fun commit() {
        try {
            // Unmanaged objects that the app set into managed fields or lists are copied in only
            // here, at commit, so queries inside the transaction do not find them. Realm copies
            // such an object as soon as it is set.
            adoptReachable()
        } finally {
            synchronized(this) { undo = null; version++ }
            writeLock.unlock()
        }
        observers.forEach { it.dispatch() }
    }

    fun cancel() {
        try {
            synchronized(this) { undo?.restore(); undo = null; version++ }
        } finally {
            writeLock.unlock()
        }
    }

    /** Everything needed to undo a transaction: the tables, each object's fields and each list's items. */
    private class Undo(val store: RealmStore) {
        val tables = store.tables.mapValues { it.value.toList() }
        val values = IdentityHashMap<RealmObject, Array<Any?>>()
        val lists = IdentityHashMap<RealmList<*>, List<Any?>>()

        init {
            for (o in store.all()) {
                val fields = Meta.of(o.javaClass).fields
                values[o] = Array(fields.size) { i -> fields[i].get(o).also { if (it is RealmList<*>) lists[it] = it.toList() } }
            }
        }

        fun restore() {
            for (o in store.all()) if (!values.containsKey(o)) o.realmRemoved = true
            store.tables.clear()
            tables.forEach { (type, objects) -> store.tables[type] = objects.toMutableList() }
            values.forEach { (o, saved) ->
                o.realmRemoved = false
                Meta.of(o.javaClass).fields.forEachIndexed { i, f -> f.set(o, saved[i]) }
            }
            @Suppress("UNCHECKED_CAST")
            lists.forEach { (list, items) -> (list as RealmList<Any?>).run { clear(); addAll(items) } }
        }
    }

    // ---- writes ----

    /**
     * Stores a copy of obj (deep: linked objects and lists of objects too) and returns the managed object.
     * An object whose primary key is already stored updates that stored object in place, if update is set.
     */
    @Synchronized
    fun upsert(obj: RealmObject, update: Boolean, done: IdentityHashMap<RealmObject, RealmObject> = IdentityHashMap()): RealmObject {
        if (obj.realmStore === this && !obj.realmRemoved) return obj
        done[obj]?.let { return it }
        val meta = Meta.of(obj.javaClass)
        var target = meta.primaryKey?.let { pk ->
            val key = pk.get(obj)
            tables[obj.javaClass]?.firstOrNull { valuesEqual(pk.get(it), key) }?.also {
                if (!update) throw IllegalArgumentException(
                    "Primary key value already exists: $key (${obj.javaClass.simpleName}). Use copyToRealmOrUpdate()/insertOrUpdate().")
            }
        }
        if (target == null) {
            target = meta.newInstance()
            target.realmStore = this
            tables.getOrPut(obj.javaClass) { mutableListOf() } += target
        }
        done[obj] = target
        for (f in meta.fields) {
            when (val v = f.get(obj)) {
                is RealmObject -> f.set(target, upsert(v, update, done))
                is RealmList<*> -> {
                    val items = v.toList()
                    @Suppress("UNCHECKED_CAST")
                    val list = (f.get(target) as? RealmList<Any?>)?.takeIf { it.realmStore === this } ?: RealmList()
                    list.clear()
                    items.forEach { list.add(if (it is RealmObject) upsert(it, update, done) else it) }
                    list.realmStore = this
                    list.elementType = elementType(f)
                    f.set(target, list)
                }
                else -> f.set(target, v)
            }
        }
        version++
        return target
    }

    /** At commit: objects and lists that the app linked into managed objects during the transaction become managed. */
    @Synchronized
    private fun adoptReachable() {
        val done = IdentityHashMap<RealmObject, RealmObject>()
        for (o in all()) for (f in Meta.of(o.javaClass).fields) {
            when (val v = f.get(o)) {
                is RealmObject -> if (v.realmStore !== this || v.realmRemoved) {
                    f.set(o, if (v.realmStore === this) null else upsert(v, true, done))
                }
                is RealmList<*> -> {
                    @Suppress("UNCHECKED_CAST") val list = v as RealmList<Any?>
                    list.realmStore = this
                    list.elementType = elementType(f)
                    list.removeIf { it is RealmObject && it.realmStore === this && it.realmRemoved }
                    for (i in list.indices) {
                        val item = list[i]
                        if (item is RealmObject && item.realmStore !== this) list[i] = upsert(item, true, done)
                    }
                }
            }
        }
    }

    /** Deletes the objects and drops the links and list items that point to them. */
    @Synchronized
    fun delete(objects: Collection<RealmObject>) {
        val gone = java.util.Collections.newSetFromMap(IdentityHashMap<RealmObject, Boolean>())
        for (o in objects) if (o.realmStore === this && !o.realmRemoved) {
            tables[o.javaClass]?.removeIf { it === o }
            o.realmRemoved = true
            gone += o
        }
        if (gone.isEmpty()) return
        for (o in all()) for (f in Meta.of(o.javaClass).fields) {
            when (val v = f.get(o)) {
                is RealmObject -> if (v in gone) f.set(o, null)
                is RealmList<*> -> v.removeIf { it in gone }
            }
        }
        version++
    }

    @Synchronized
    fun deleteAll() {
        for (o in all()) o.realmRemoved = true
        tables.clear()
        version++
    }

    // ---- listeners ----

    fun unobserve(target: Any, listener: Any?) {
        observers.removeIf { it.target === target && (listener == null || it.listener === listener) }
    }

    fun removeObservers(realm: Realm) {
        observers.removeIf { it.realm === realm }
    }

    companion object {
        /**
         * Objects live only in this process's memory, one store per file name. Managed instances
         * are shared by all threads without any check. Realm, by contrast, persists to the file
         * and throws when an object is used from a thread other than its Realm's.
         */
        private val stores = ConcurrentHashMap<String, RealmStore>()
        fun of(configuration: RealmConfiguration): RealmStore = stores.getOrPut(configuration.realmFileName) { RealmStore() }
    }
}

/** A registered listener. It runs on the looper of the thread that registered it, after each commit. */
internal abstract class Observer(val store: RealmStore, val realm: Realm?, val target: Any, val listener: Any) {
    private val handler = Looper.myLooper()?.let { Handler(it) }

    fun dispatch() {
        // An observer registered on a thread without a looper is checked on the committing thread.
        // Realm instead refuses such a listener with an IllegalStateException.
        if (handler == null || handler.looper == Looper.myLooper()) check()
        else handler.post { if (this in store.observers) check() }
    }

    abstract fun check()
}

internal class ObjectObserver(store: RealmStore, private val obj: RealmObject, listener: Any, private val fire: () -> Unit) :
    Observer(store, null, obj, listener) {
    private var last = fingerprint(obj)
    private var removed = obj.realmRemoved

    override fun check() {
        if (removed) return
        val now = fingerprint(obj)
        if (obj.realmRemoved || now != last) {
            removed = obj.realmRemoved
            last = now
            fire()
        }
    }
}

internal class CollectionObserver(
    store: RealmStore, realm: Realm?, private val collection: List<*>, listener: Any,
    private val fire: (OrderedCollectionChangeSet) -> Unit
) : Observer(store, realm, collection, listener) {
    private var items = collection.toList()
    private var prints = items.map { fingerprint(it) }

    override fun check() {
        val nowItems = collection.toList()
        val nowPrints = nowItems.map { fingerprint(it) }
        val changes = OrderedCollectionChangeSet.diff(items, prints, nowItems, nowPrints)
        items = nowItems
        prints = nowPrints
        if (!changes.isEmpty) fire(changes)
    }
}

internal fun elementType(listField: Field): Class<*>? =
    (listField.genericType as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<*>

/** The values of an object's fields, following links a few levels deep: equal prints mean nothing changed. */
internal fun fingerprint(value: Any?, depth: Int = 0): Any? = when (value) {
    is RealmObject -> if (depth > 4) System.identityHashCode(value)
        else Meta.of(value.javaClass).fields.map { fingerprint(it.get(value), depth + 1) }
    is RealmList<*> -> value.map { fingerprint(it, depth + 1) }
    else -> value
}

/** Numbers compare by value whatever their boxed type (an Int argument matches a Long field). */
internal fun valuesEqual(a: Any?, b: Any?): Boolean = when {
    a is Number && b is Number ->
        if (a is Float || a is Double || b is Float || b is Double) a.toDouble() == b.toDouble() else a.toLong() == b.toLong()
    else -> a == b
}

/** Nulls first. */
@Suppress("UNCHECKED_CAST")
internal fun compareValues(a: Any?, b: Any?): Int = when {
    a == null || b == null -> if (a == null) (if (b == null) 0 else -1) else 1
    a is Number && b is Number ->
        if (a is Float || a is Double || b is Float || b is Double) a.toDouble().compareTo(b.toDouble()) else a.toLong().compareTo(b.toLong())
    else -> (a as Comparable<Any>).compareTo(b)
}

/** The stored fields of a model class: its own and its superclasses' fields up to RealmObject, less static and transient ones. */
internal class Meta private constructor(val type: Class<*>) {
    val fields: List<Field>
    private val byName: Map<String, Field>
    val primaryKey: Field?

    init {
        val chain = generateSequence(type) { it.superclass }.takeWhile { it != RealmObject::class.java && it != Any::class.java }
        // Only static, transient and synthetic fields are left out. Realm's @Ignore annotation is
        // not consulted, so fields marked with it are still stored, compared and copied.
        fields = chain.toList().reversed().flatMap { c ->
            c.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic && '$' !in it.name }
        }.onEach { it.isAccessible = true }
        byName = fields.associateBy { it.name }
        primaryKey = fields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
    }

    fun field(name: String): Field? = byName[name]

    fun newInstance(): RealmObject = try {
        type.getDeclaredConstructor().apply { isAccessible = true }.newInstance() as RealmObject
    } catch (e: NoSuchMethodException) {
        throw IllegalArgumentException("${type.name} needs a constructor without arguments", e)
    }

    /** Checks a dotted path (e.g. "customer.id") and returns the class of its last field. */
    fun checkPath(path: String): Class<*> {
        var meta = this
        var result: Class<*> = type
        val parts = path.split('.')
        parts.forEachIndexed { i, name ->
            val f = meta.field(name) ?: throw IllegalArgumentException("Invalid query: field '$name' not found in class '${meta.type.simpleName}'.")
            result = f.type
            if (i < parts.lastIndex) {
                val next = if (RealmList::class.java.isAssignableFrom(f.type)) elementType(f) else f.type
                if (next == null || !RealmObject::class.java.isAssignableFrom(next))
                    throw IllegalArgumentException("Invalid query: '$name' in '$path' is not a link to an object.")
                meta = of(next)
            }
        }
        return result
    }

    companion object {
        private val cache = ConcurrentHashMap<Class<*>, Meta>()
        fun of(type: Class<*>): Meta = cache.getOrPut(type) { Meta(type) }

        /** The values at the end of a dotted path; a list of objects on the way gives one value per item. */
        fun values(value: Any?, path: List<String>): List<Any?> = when {
            path.isEmpty() -> listOf(value)
            value == null -> listOf(null)
            value is RealmList<*> -> value.flatMap { values(it, path) }
            else -> values(of(value.javaClass).field(path[0])!!.get(value), path.subList(1, path.size))
        }

        /** A deep unmanaged copy. */
        fun detach(obj: RealmObject, done: IdentityHashMap<RealmObject, RealmObject> = IdentityHashMap()): RealmObject {
            done[obj]?.let { return it }
            val meta = of(obj.javaClass)
            val copy = meta.newInstance()
            done[obj] = copy
            for (f in meta.fields) f.set(copy, when (val v = f.get(obj)) {
                is RealmObject -> detach(v, done)
                is RealmList<*> -> RealmList<Any?>().apply { v.forEach { add(if (it is RealmObject) detach(it, done) else it) } }
                else -> v
            })
            return copy
        }
    }
}
