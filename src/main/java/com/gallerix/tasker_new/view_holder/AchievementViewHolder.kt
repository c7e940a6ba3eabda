/*
 * Binds one achievement row. bind stores the achievement and whether this is the last row, then
 * updateView writes the title and description, sets the divider visibility and loads the icon from
 * its URL with Glide. The update methods read the stored fields, so bind must run before them. The
 * companion exposes the row layout id and the header layout id.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.AchievementRealm
import com.gallerix.tasker_new.utils.visibleIf

class AchievementViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private lateinit var achievement: AchievementRealm
    private var isLast: Boolean = false

    fun bind(achievement: AchievementRealm, isLast: Boolean) {
        this.achievement = achievement
        this.isLast = isLast
        updateView()
    }

    private fun updateView() {
        itemView.findViewById<TextView>(R.id.tvTitle).text = achievement.title
        itemView.findViewById<TextView>(R.id.tvDescription).text = achievement.description
        itemView.findViewById<View>(R.id.divider).visibleIf(!isLast)
        updateIconView()
    }

    private fun updateIconView() {
        Glide.with(itemView)
                .load(achievement.iconUrl)
                .into(itemView.findViewById<ImageView>(R.id.ivFgIcon))
    }

    companion object {
        const val LAYOUT = R.layout.item_achievement
        const val LAYOUT_HEADER = R.layout.item_header_achievement
    }
}
