/*
 * Binds a skill row that can be switched on or off, with its name, image, min–max ranges for the
 * first and the repeat order, and the chosen prices. bind draws the state from isSelected.
 * setupClickListener then restyles the row by canBeDeactivated and by whether savedSkills holds
 * the skill's id, and installs the toggle handlers. A toggle shows or hides the expanded price
 * area and reports onSkillSelected or onSkillDeleted.
 */
package com.gallerix.tasker_new.view_holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.SkillsAdapter
import com.gallerix.tasker_new.interfaces.OnSkillSelectionListener
import com.gallerix.tasker_new.model.db.misc.SkillRealm
import com.gallerix.tasker_new.utils.setImage
import kotlinx.android.synthetic.main.item_skill.view.*

class SkillViewHolder(itemView: View, private val onSkillSelectionListener: OnSkillSelectionListener) : BaseViewHolder(itemView) {

    // These are read once from the inflated layout, before any bind recolors the prices.
    // Deactivatable rows can then go back to the layout's own colors after a recycled holder
    // showed red or lime.
    private val defaultPriceColors = itemView.tvPrice.textColors
    private val defaultPriceReorderColors = itemView.tvPriceReorder.textColors

    companion object {
        const val LAYOUT = R.layout.item_skill
    }

    fun bind(skillRealm: SkillRealm, savedSkills: List<SkillRealm>, relativePosition: SkillsAdapter.Companion.RelativePosition) {

        itemView.apply {


            val context = itemView.context


            tvSkill.text = skillRealm.name

            btnEditSkill.setImage(skillRealm.image)

            switch_skill.isChecked = skillRealm.isSelected

            // The expanded area and the background follow isSelected. setupClickListener runs
            // after this and may replace the background, so the order matters.
            llExpandedView.visibility = if(skillRealm.isSelected) View.VISIBLE else View.GONE


            if(skillRealm.isSelected){
                cl_main.setBackgroundColor(Color.parseColor( "#5266C3AD"))
            } else {
                cl_main.setBackgroundColor(Color.WHITE)
            }


            // The range reads "<min label>: min - <max label>: max". For example, min 10 and max
            // 50 give "...: 10 - ...: 50".
            tvMinMaxPrice.text = context.getString(R.string.label_min_price) + ": " + skillRealm.priceMin + " - " +
                    context.getString(R.string.label_max_price) + ": " + skillRealm.priceMax


            tvMinMaxPriceReorder.text = context.getString(R.string.label_min_price) + ": " + skillRealm.secondPriceMin + " - " +
                    context.getString(R.string.label_max_price) + ": " + skillRealm.secondPriceMax

            tvPrice.text = skillRealm.priceSelected.toString() + "₾"

            tvPriceReorder.text = skillRealm.secondPriceSelected.toString() + "₾"

            setupClickListener(skillRealm, savedSkills)
        }

    }

    private fun setupClickListener(skillRealm: SkillRealm, savedSkills: List<SkillRealm>) {

        itemView.apply {


            rlOrderPrice.setOnClickListener { onSkillSelectionListener.onOrderPriceClick(skillRealm) }
            rlAdditionalOrderPrice.setOnClickListener { onSkillSelectionListener.onAdditionalOrderPriceClick(skillRealm) }

            // A skill counts as saved when any saved entry has the same id.
            val isSaved = savedSkills.any { it.id == skillRealm.id }

            // A deactivatable skill gets an enabled switch and its default price colors back, and
            // keeps the background that bind chose.
            if (skillRealm.canBeDeactivated) {
                switch_skill.thumbTintList = null
                switch_skill.isClickable = true
                switch_skill.isEnabled = true
                tvPrice.setTextColor(defaultPriceColors)
                tvPriceReorder.setTextColor(defaultPriceReorderColors)
            } else {
                switch_skill.thumbTintList = null
                cl_main.backgroundTintList = null
                // Selected rows use red for the background, the prices and the switch thumb.
                // Unselected rows use lime for the prices and the thumb.
                if (skillRealm.isSelected) {
                    cl_main.setBackgroundColor(ContextCompat.getColor(context, R.color.red_main_20))


                    val colorStateList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    context,
                                    R.color.red_main
                            )
                    )

                    tvPrice.setTextColor(colorStateList)
                    tvPriceReorder.setTextColor(colorStateList)

                    switch_skill.thumbTintList = colorStateList

                } else {
                    switch_skill.thumbTintList = null
                    cl_main.backgroundTintList = null

                    val colorStateList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    context,
                                    R.color.lime
                            )
                    )

                    tvPrice.setTextColor(colorStateList)
                    tvPriceReorder.setTextColor(colorStateList)

                    switch_skill.thumbTintList = colorStateList
                }

                // Both flags reduce to !isSaved. For example, isSelected true with isSaved true
                // gives false for both, while any unsaved skill stays clickable and enabled.
                switch_skill.isClickable = ((!skillRealm.isSelected && !isSaved) || (skillRealm.isSelected && !isSaved))
                switch_skill.isEnabled = !((skillRealm.isSelected && isSaved) || (!skillRealm.isSelected && isSaved))
            }

            // True only for a saved skill that cannot be deactivated, which is the case where the
            // switch was just disabled.
            val canStopSaved = isSaved && !skillRealm.canBeDeactivated

            if (canStopSaved) {
                // Empty listeners replace any handlers a recycled holder still carries from
                // another item, so taps on this row change nothing.
                switch_skill.setOnClickListener { }
                cl_main.setOnClickListener {  }

            } else {

                // A Switch flips isChecked itself before its click listener runs, so the handler
                // reads the new state instead of toggling it.
                switch_skill.setOnClickListener {
                    val checked =  switch_skill.isChecked

                    llExpandedView.visibility = if (checked) View.VISIBLE else View.GONE

                    if (checked) {
                        cl_main.setBackgroundColor(Color.parseColor( "#5266C3AD"))
                        onSkillSelectionListener.onSkillSelected(skillRealm)
                    } else {
                        cl_main.setBackgroundColor(Color.WHITE)
                        onSkillSelectionListener.onSkillDeleted(skillRealm)
                    }
                }

                // A tap on the row flips the switch by hand and then does the same as the switch
                // handler.
                cl_main.setOnClickListener {

                    val checked = !switch_skill.isChecked
                    switch_skill.isChecked = checked

                    llExpandedView.visibility = if (checked) View.VISIBLE else View.GONE

                    if (checked) {
                        cl_main.setBackgroundColor(Color.parseColor( "#5266C3AD"))
                        onSkillSelectionListener.onSkillSelected(skillRealm)
                    } else {
                        cl_main.setBackgroundColor(Color.WHITE)
                        onSkillSelectionListener.onSkillDeleted(skillRealm)
                    }
                }
            }

        }

    }

}
