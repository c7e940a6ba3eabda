/*
 * Displays a Realm-backed list of achievements beneath one fixed header row. Realm change sets are
 * turned into RecyclerView notifications shifted by one position. Position 0 uses the header
 * layout, and every other position maps to achievements[position - 1]. The layout id doubles as
 * the view type that buildView inflates.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.AchievementRealm
import com.gallerix.tasker_new.view_holder.AchievementViewHolder
import io.realm.RealmResults

class AchievementsAdapter(
    private val achievements: RealmResults<AchievementRealm>
) : BaseRecyclerViewAdapter<AchievementViewHolder>() {
    /**
     * The extra item is the header, so 3 achievements give a count of 4.
     */
    override fun getItemCount() = achievements.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AchievementViewHolder(buildView(parent, viewType))

    init {
        // Adapter positions are shifted by one because of the header row
        achievements.addChangeListener { _, change ->
            for (range in change.deletionRanges.reversed()) {
                notifyItemRangeRemoved(range.startIndex + 1, range.length)
            }
            for (range in change.insertionRanges) {
                notifyItemRangeInserted(range.startIndex + 1, range.length)
            }
            for (range in change.changeRanges) {
                notifyItemRangeChanged(range.startIndex + 1, range.length)
            }
        }
    }

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        if (position != 0) {
            achievements[position - 1]?.let {
                // The flag is true only for the final achievement; with 3 items, position 3 equals
                // lastIndex 2 plus 1.
                holder.bind(it, position == achievements.lastIndex + 1)
            }
        }
    }

    override fun getItemViewType(position: Int) =
        if (position == 0) {
            R.layout.item_header_achievement
        } else {
            R.layout.item_achievement
        }
}
