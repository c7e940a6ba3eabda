// In-memory stand-in for Realm Java's io.realm, written for this project from its own callers; not Realm's code.
package io.realm

/**
 * What a commit changed in a collection: deletions in the old indices, insertions and changes in the new ones.
 * An object that moved counts as deleted and inserted.
 */
class OrderedCollectionChangeSet internal constructor(
    val deletionRanges: Array<Range>,
    val insertionRanges: Array<Range>,
    val changeRanges: Array<Range>
) {
    class Range(@JvmField val startIndex: Int, @JvmField val length: Int) {
        override fun toString() = "[$startIndex, +$length]"
    }

    internal val isEmpty get() = deletionRanges.isEmpty() && insertionRanges.isEmpty() && changeRanges.isEmpty()

    internal companion object {
        /** Compares two states of a collection (same element = same object, or equal value for primitives). */
        fun diff(oldItems: List<Any?>, oldPrints: List<Any?>, newItems: List<Any?>, newPrints: List<Any?>): OrderedCollectionChangeSet {
            val n = oldItems.size
            val m = newItems.size
            fun same(a: Any?, b: Any?) = if (a is RealmObject) a === b else a == b
            val deletions = ArrayList<Int>()
            val insertions = ArrayList<Int>()
            val changes = ArrayList<Int>()
            if (n.toLong() * m > 4_000_000L) {
                deletions += 0 until n
                insertions += 0 until m
            } else {
                // longest common subsequence: what stays in place; everything else is deleted or inserted
                val lcs = Array(n + 1) { IntArray(m + 1) }
                for (i in n - 1 downTo 0) for (j in m - 1 downTo 0) {
                    lcs[i][j] = if (same(oldItems[i], newItems[j])) lcs[i + 1][j + 1] + 1 else maxOf(lcs[i + 1][j], lcs[i][j + 1])
                }
                var i = 0
                var j = 0
                while (i < n && j < m) {
                    when {
                        same(oldItems[i], newItems[j]) -> {
                            if (oldPrints[i] != newPrints[j]) changes += j
                            i++; j++
                        }
                        lcs[i + 1][j] >= lcs[i][j + 1] -> deletions += i++
                        else -> insertions += j++
                    }
                }
                while (i < n) deletions += i++
                while (j < m) insertions += j++
            }
            return OrderedCollectionChangeSet(ranges(deletions), ranges(insertions), ranges(changes))
        }

        private fun ranges(indices: List<Int>): Array<Range> {
            val out = ArrayList<Range>()
            var start = -1
            var length = 0
            for (index in indices) {
                if (start >= 0 && index == start + length) length++
                else {
                    if (start >= 0) out += Range(start, length)
                    start = index; length = 1
                }
            }
            if (start >= 0) out += Range(start, length)
            return out.toTypedArray()
        }
    }
}
