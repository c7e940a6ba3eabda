/*
 * Binds one skill category row. It shows the row's name and image, puts the count of selected
 * services in a badge whose colors switch between two fixed palettes, and forwards taps on the
 * whole row to the listener given at construction. HEADER_LAYOUT and LAYOUT let an adapter inflate
 * either layout for this holder.
 */
package com.gallerix.tasker_new.view_holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnSkillCategoryClickListener
import com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm
import com.gallerix.tasker_new.utils.setImage
import kotlinx.android.synthetic.main.item_skills_category.view.*

class SkillCategoryViewHolder(
        itemView: View,
        private val onSkillsCategoryClickListener: OnSkillCategoryClickListener
) : BaseViewHolder(itemView) {

    companion object {
        const val HEADER_LAYOUT = R.layout.item_header_skills_category
        const val LAYOUT = R.layout.item_skills_category
    }

    fun bind(skillCategoryRealm: SkillCategoryRealm) {

        itemView.apply {
            tvSkill.text = skillCategoryRealm.name
            val countSelectedServices = skillCategoryRealm.countSelectedServices

            // Both branches set the tint and the text color, so a recycled row never keeps the
            // previous item's palette. A count of 3 shows "3" highlighted, while 0 or a negative
            // count shows "0" in the other palette.
            tvSelectedService.text = if (countSelectedServices > 0) {
                tvSelectedService.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#D9EDFB"))
                tvSelectedService.setTextColor(Color.parseColor("#0085E3"))
                countSelectedServices.toString()
            } else {
                tvSelectedService.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F5F6FA"))
                tvSelectedService.setTextColor(Color.parseColor("#343D47"))
                "0"
            }


            ivSkill.setImage(skillCategoryRealm.image)

            setOnClickListener { onSkillsCategoryClickListener.onSkillCategoryClicked(skillCategoryRealm) }
        }

    }

}
