/*
 * Binds a subcategory row with its name, a badge for the count of selected services, an image
 * loaded through Glide, and a tap on the row that goes to the listener given at construction. The
 * badge follows the same two-palette rule as the category rows.
 */
package com.gallerix.tasker_new.view_holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnSkillSubcategoryClickListener
import com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm
import kotlinx.android.synthetic.main.item_skills_subcategory.view.*

class SkillSubcategoryViewHolder(
        itemView: View, private val onSkillsSubcategoryClickListener: OnSkillSubcategoryClickListener
) : BaseViewHolder(itemView) {

    companion object {
        const val LAYOUT = R.layout.item_skills_subcategory
    }

    fun bind(skillSubcategoryRealm: SkillSubcategoryRealm) {

        itemView.apply {
            tvSkill.text = skillSubcategoryRealm.name
            val countSelectedServices = skillSubcategoryRealm.countSelectedServices

            // Only a count above zero is highlighted. Zero or a negative count shows "0" in the
            // other colors. Both branches restyle the badge, so recycled rows drop their old
            // colors.
            tvSelectedService.text = if (countSelectedServices > 0) {
                tvSelectedService.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#D9EDFB"))
                tvSelectedService.setTextColor(Color.parseColor("#0085E3"))
                countSelectedServices.toString()
            } else {
                tvSelectedService.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F5F6FA"))
                tvSelectedService.setTextColor(Color.parseColor("#343D47"))
                "0"
            }


            // Glide is bound to the item view, and the same placeholder drawable shows while
            // loading and when loading fails.
            Glide.with(this@SkillSubcategoryViewHolder.itemView).load(skillSubcategoryRealm.image)
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder))
                    .into(ivSkill)

            setOnClickListener { onSkillsSubcategoryClickListener.onSkillSubcategoryClicked(skillSubcategoryRealm) }
        }

    }

}
