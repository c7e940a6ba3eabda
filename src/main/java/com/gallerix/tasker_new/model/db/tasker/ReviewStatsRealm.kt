/*
 * Holds review totals copied from a ReviewStatsDTO, from which getPortionPercent derives each
 * mark's share of all reviews.
 */
package com.gallerix.tasker_new.model.db.tasker

import com.gallerix.tasker_new.model.dto.taskers.ReviewStatsDTO

import io.realm.RealmList
import io.realm.RealmObject

open class ReviewStatsRealm : RealmObject() {
    var count: Int = 0
    var rating: Float? = null
    var countByMark: RealmList<Int>? = null

    fun getPortionPercent(mark: Int): Int {
        // Mark 1 reads index 0; with count 10 and 3 reviews of that mark, 3/10*100 gives 30,
        // truncated by toInt.
        val countMark = countByMark?.get(mark - 1) ?: 0
        return (countMark.toFloat() / count * 100).toInt()
    }

    companion object {
        fun fromDto(dto: ReviewStatsDTO): ReviewStatsRealm {
            val res = ReviewStatsRealm()
            res.count = dto.count ?: 0
            res.rating = dto.rating

            dto.countByMark?.let {
                val arr = RealmList<Int>()
                arr.addAll(it.toList())
                res.countByMark = arr
            }
            return res
        }
    }
}
