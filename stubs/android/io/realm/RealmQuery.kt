// In-memory stand-in for Realm Java's io.realm, written for this project from its own callers; not Realm's code.
package io.realm

/**
 * Conditions are joined by AND unless or() stands between them (AND binds first); not() negates the next
 * condition or group. Field names may be dotted paths through linked objects ("customer.id"); through a list
 * of objects a condition holds if it holds for any item.
 */
class RealmQuery<E> internal constructor(
    private val store: RealmStore,
    private val realm: Realm?,
    private val type: Class<*>?,
    private val source: () -> List<E>
) {
    private class Group(val parent: Group?, val negated: Boolean) {
        val alternatives = mutableListOf(mutableListOf<(Any) -> Boolean>())
        fun test(o: Any) = alternatives.any { all -> all.all { it(o) } }
    }

    private var group = Group(null, false)
    private var negateNext = false
    private val sorts = mutableListOf<List<Pair<String, Sort>>>()

    private fun add(test: (Any) -> Boolean): RealmQuery<E> {
        val negate = negateNext
        negateNext = false
        group.alternatives.last() += if (negate) { o -> !test(o) } else test
        return this
    }

    private fun on(fieldName: String, test: (Any?) -> Boolean): RealmQuery<E> {
        type?.let { Meta.of(it).checkPath(fieldName) }
        val path = fieldName.split('.')
        return add { o -> Meta.values(o, path).any(test) }
    }

    fun equalTo(fieldName: String, value: Any?) = on(fieldName) { valuesEqual(it, value) }

    fun notEqualTo(fieldName: String, value: Any?) = on(fieldName) { !valuesEqual(it, value) }

    fun `in`(fieldName: String, values: Array<out Any?>) = on(fieldName) { v -> values.any { valuesEqual(v, it) } }

    /** Inclusive at both ends. */
    fun between(fieldName: String, from: Any, to: Any) =
        on(fieldName) { it != null && compareValues(it, from) >= 0 && compareValues(it, to) <= 0 }

    fun isNull(fieldName: String) = on(fieldName) { it == null }

    fun beginGroup(): RealmQuery<E> {
        group = Group(group, negateNext)
        negateNext = false
        return this
    }

    fun endGroup(): RealmQuery<E> {
        val closed = group
        group = closed.parent ?: throw IllegalStateException("endGroup() without a beginGroup().")
        group.alternatives.last() += if (closed.negated) { o -> !closed.test(o) } else closed::test
        return this
    }

    fun or(): RealmQuery<E> {
        group.alternatives += mutableListOf<(Any) -> Boolean>()
        return this
    }

    fun not(): RealmQuery<E> {
        negateNext = true
        return this
    }

    /** A later sort orders first; earlier sorts break its ties. Nulls come first when ascending. */
    fun sort(fieldName: String, sortOrder: Sort = Sort.ASCENDING) = sort(listOf(fieldName to sortOrder))

    fun sort(fieldName1: String, sortOrder1: Sort, fieldName2: String, sortOrder2: Sort) =
        sort(listOf(fieldName1 to sortOrder1, fieldName2 to sortOrder2))

    private fun sort(keys: List<Pair<String, Sort>>): RealmQuery<E> {
        keys.forEach { key -> type?.let { Meta.of(it).checkPath(key.first) } }
        sorts += keys
        return this
    }

    /** Live: the query runs again on access after each write. */
    fun findAll(): RealmResults<E> = RealmResults(store, realm, type, compile())

    fun findFirst(): E? = compile().run().firstOrNull()

    fun count(): Long = compile().run().size.toLong()

    private fun compile(): Compiled<E> {
        check(group.parent == null) { "Missing endGroup()." }
        val filter = group
        return Compiled(source, filter::test, sorts.toList())
    }

    internal class Compiled<E>(
        private val source: () -> List<E>,
        private val filter: (Any) -> Boolean,
        private val sorts: List<List<Pair<String, Sort>>>
    ) {
        fun withSort(keys: List<Pair<String, Sort>>) = Compiled(source, filter, sorts + listOf(keys))

        fun run(): List<E> {
            var rows = source().filter { it != null && !(it as RealmObject).realmRemoved && filter(it) }
            for (keys in sorts) rows = rows.sortedWith { a, b ->
                keys.fold(0) { result, (field, order) ->
                    if (result != 0) result else {
                        val path = field.split('.')
                        val c = compareValues(Meta.values(a, path).firstOrNull(), Meta.values(b, path).firstOrNull())
                        if (order == Sort.DESCENDING) -c else c
                    }
                }
            }
            return rows
        }
    }
}
