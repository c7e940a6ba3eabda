/*
 * Fills a working-area row from a WorkingAreaRealm in one of two view sets. bind uses the regular
 * ids and bindShort uses the ids ending in Short, with the same steps. A selected area gets a lime
 * icon and white id text; an unselected one gets the windowBg icon tint and dark gray text.
 * Clicking anywhere on the item passes the area id and the negated selection to the listener.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.WorkingAreasSelectionAdapter
import com.gallerix.tasker_new.interfaces.WorkingAreaSelectionListener
import com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm

class WorkingAreaViewHolder(
        itemView: View,
        private val selectionListener: WorkingAreaSelectionListener
) : BaseViewHolder(itemView) {

    fun bind(area: WorkingAreaRealm, relativePosition: WorkingAreasSelectionAdapter.Companion.RelativePosition) {
        val context = itemView.context
        with(itemView) {
            // Set values
            findViewById<TextView>(R.id.tvTitle).text = area.name
            // The checkbox is written only when it differs from area.isSelected, so it always ends
            // up matching the area.
            if (findViewById<CheckBox>(R.id.checkBox).isChecked != area.isSelected)
                findViewById<CheckBox>(R.id.checkBox).isChecked = area.isSelected
            // Both branches set a tint and a text colour, so a recycled row never keeps the
            // previous area's colours.
            if (area.isSelected) {
                findViewById<ImageView>(R.id.icon).setColorFilter(context.resources.getColor(R.color.lime))
                findViewById<TextView>(R.id.tvId).setTextColor(context.resources.getColor(R.color.white))
            } else {
                findViewById<ImageView>(R.id.icon).setColorFilter(context.resources.getColor(R.color.windowBg))
                findViewById<TextView>(R.id.tvId).setTextColor(context.resources.getColor(R.color.dark_gray_text))
            }
            // The numeric id is shown as plain decimal text, for example 7 becomes "7".
            findViewById<TextView>(R.id.tvId).text = area.id.toString()
            findViewById<TextView>(R.id.tvId).isSelected = area.isSelected
            findViewById<ImageView>(R.id.icon).isSelected = area.isSelected

            // The listener is set on the whole item view, not on the checkbox. This holder does
            // not update its own views on click; the new state appears only after a rebind.
            setOnClickListener {
                selectionListener.onWorkingAreaSelectionChanged(area.id, !area.isSelected)
            }
        }
    }

    /**
     * Same steps as bind, but on the Short view ids.
     */
    fun bindShort(area: WorkingAreaRealm) {
        val context = itemView.context
        with(itemView) {
            // Set values
            findViewById<TextView>(R.id.tvTitleShort).text = area.name
            if (findViewById<CheckBox>(R.id.checkBoxShort).isChecked != area.isSelected)
                findViewById<CheckBox>(R.id.checkBoxShort).isChecked = area.isSelected
            if (area.isSelected) {
                findViewById<ImageView>(R.id.iconShort).setColorFilter(context.resources.getColor(R.color.lime))
                findViewById<TextView>(R.id.tvIdShort).setTextColor(context.resources.getColor(R.color.white))
            } else {
                findViewById<ImageView>(R.id.iconShort).setColorFilter(context.resources.getColor(R.color.windowBg))
                findViewById<TextView>(R.id.tvIdShort).setTextColor(context.resources.getColor(R.color.dark_gray_text))
            }
            findViewById<TextView>(R.id.tvIdShort).text = area.id.toString()
            findViewById<TextView>(R.id.tvIdShort).isSelected = area.isSelected
            findViewById<ImageView>(R.id.iconShort).isSelected = area.isSelected

            setOnClickListener {
                selectionListener.onWorkingAreaSelectionChanged(area.id, !area.isSelected)
            }
        }
    }

    fun setupViewByRelativePosition(relativePosition: WorkingAreasSelectionAdapter.Companion.RelativePosition) {
    }

    companion object {
        /**
         * Layout resource associated with this holder.
         */
        const val LAYOUT = R.layout.item_working_area
    }
}
