// In-memory stand-in for Realm Java's io.realm, written for this project from its own callers; not Realm's code.
package io.realm

import android.content.Context
import java.io.Closeable
import java.util.IdentityHashMap

/**
 * An open view on a store. Like Realm, each thread gets one instance per configuration, counted:
 * every getInstance needs its close, and the last close ends the instance (and its results' listeners).
 */
class Realm private constructor(val configuration: RealmConfiguration) : Closeable {
    internal val store = RealmStore.of(configuration)
    private var references = 1

    var isClosed = false
        private set
    var isInTransaction = false
        private set

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    // ---- transactions ----

    fun beginTransaction() {
        checkOpen()
        check(!isInTransaction) { "The Realm is already in a write transaction." }
        store.begin()
        isInTransaction = true
    }

    /** Keeps the changes and then calls the listeners (those of other looper threads through their looper). */
    fun commitTransaction() {
        check(isInTransaction) { "Changing Realm data can only be done from inside a transaction." }
        isInTransaction = false
        store.commit()
    }

    /** Undoes every change made since beginTransaction. */
    fun cancelTransaction() {
        check(isInTransaction) { "Can't cancel a non-existing write transaction." }
        isInTransaction = false
        store.cancel()
    }

    /** Commits when the transaction returns; cancels and rethrows when it throws. */
    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
        } catch (e: Throwable) {
            if (isInTransaction) cancelTransaction()
            throw e
        }
        if (isInTransaction) commitTransaction()
    }

    // ---- reads ----

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> {
        checkOpen()
        @Suppress("UNCHECKED_CAST")
        return RealmQuery(store, this, clazz) { store.objects(clazz) as List<E> }
    }

    /** Deep unmanaged copies, which later writes don't reach. */
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> copyFromRealm(realmObject: E): E = Meta.detach(realmObject) as E

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> copyFromRealm(realmObjects: Iterable<E>): List<E> {
        val done = IdentityHashMap<RealmObject, RealmObject>()
        return realmObjects.map { Meta.detach(it, done) as E }
    }

    // ---- writes (inside a transaction) ----

    /** Stores a copy and returns the managed object; throws if its primary key is already stored. */
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> copyToRealm(realmObject: E): E = write { store.upsert(realmObject, false) as E }

    fun <E : RealmObject> copyToRealm(realmObjects: Iterable<E>): List<E> = realmObjects.map { copyToRealm(it) }

    /** Stores a copy, or updates the stored object with the same primary key; returns the managed object. */
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> copyToRealmOrUpdate(realmObject: E): E = write { store.upsert(realmObject, true) as E }

    fun <E : RealmObject> copyToRealmOrUpdate(realmObjects: Iterable<E>): List<E> = realmObjects.map { copyToRealmOrUpdate(it) }

    fun insert(realmObject: RealmObject) { copyToRealm(realmObject) }

    fun insert(realmObjects: Collection<RealmObject>) { copyToRealm(realmObjects) }

    fun insertOrUpdate(realmObject: RealmObject) { copyToRealmOrUpdate(realmObject) }

    fun insertOrUpdate(realmObjects: Collection<RealmObject>) { copyToRealmOrUpdate(realmObjects) }

    fun delete(clazz: Class<out RealmObject>) = write { store.delete(store.objects(clazz)) }

    fun deleteAll() = write { store.deleteAll() }

    private inline fun <R> write(action: () -> R): R {
        checkOpen()
        check(isInTransaction) { "Cannot modify managed objects outside of a write transaction." }
        return action()
    }

    // ---- life ----

    override fun close() {
        if (isClosed) return
        if (--references > 0) return
        if (isInTransaction) cancelTransaction()
        isClosed = true
        instances.get().let { if (it[configuration.realmFileName] === this) it.remove(configuration.realmFileName) }
        synchronized(store) { store.openCount-- }
        store.removeObservers(this)
    }

    private fun checkOpen() = check(!isClosed) { "This Realm instance has already been closed, making it unusable." }

    companion object {
        private var defaultConfiguration: RealmConfiguration? = null
        private val instances = ThreadLocal.withInitial { HashMap<String, Realm>() }

        /** The app's files folder: stores belong to it, as Realm's files do, so a fresh install starts empty. */
        internal var directory = ""

        /** Must run once (the App does it) before getDefaultInstance. */
        @JvmStatic
        @Synchronized
        fun init(context: Context) {
            directory = context.filesDir.path
            defaultConfiguration = RealmConfiguration.Builder().build()
        }

        @JvmStatic
        @Synchronized
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        @Synchronized
        fun getDefaultConfiguration(): RealmConfiguration? = defaultConfiguration

        @JvmStatic
        fun getDefaultInstance(): Realm = getInstance(
            getDefaultConfiguration() ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method."))

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm {
            val open = instances.get()
            open[configuration.realmFileName]?.takeIf { !it.isClosed }?.let { it.references++; return it }
            return Realm(configuration).also {
                open[configuration.realmFileName] = it
                synchronized(it.store) { it.store.openCount++ }
            }
        }
    }
}
