/*
 * Fills one row of a work-tool list from a WorkToolRealm: its name, description and image, plus
 * the row's selected state and a checked or unchecked icon. Before the content is set,
 * setupViewByRelativePosition resets the section header and bottom margin. It then shows a header
 * or adds a 12 dp gap, depending on where the row sits among the selected and unselected tools.
 * Every bind reports a tool to the listener through onGetSelectedWorkTools. Every bind also wires
 * a click that passes the opposite of the current selection to the listener; the click itself
 * never changes the row.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.WorkToolsAdapter
import com.gallerix.tasker_new.interfaces.OnToolSelectionListener
import com.gallerix.tasker_new.model.db.misc.WorkToolRealm
import com.gallerix.tasker_new.utils.dpToPx
import com.gallerix.tasker_new.utils.setBottomMargin
import com.gallerix.tasker_new.utils.setImage

class WorkToolViewHolder(
    itemView: View,
    private val onToolSelectionListener: OnToolSelectionListener
) : BaseViewHolder(itemView) {

    fun bind(workTool: WorkToolRealm, relativePosition: WorkToolsAdapter.Companion.RelativePosition) {
        // Runs before the content is filled, so the header and margin reflect this position and
        // not one left over on a recycled view.
        setupViewByRelativePosition(relativePosition)
        with(itemView) {
            findViewById<TextView>(R.id.tvTool).text = workTool.name
            findViewById<TextView>(R.id.tvDescriptionTool).text = workTool.description
            findViewById<ImageView>(R.id.ivTool).setImage(workTool.image)
            // Both branches set the selected state and the icon explicitly, because a reused view
            // keeps whatever the previous tool left there.
            if (workTool.isSelected) {
                findViewById<LinearLayout>(R.id.item_work_tool).isSelected = true
                findViewById<ImageView>(R.id.checkBox).setImageResource(R.drawable.ic_checked)
            } else {
                findViewById<LinearLayout>(R.id.item_work_tool).isSelected = false
                findViewById<ImageView>(R.id.checkBox).setImageResource(R.drawable.ic_checked_none)
            }

            // Unselected tools are reported as an empty placeholder
            val tool: WorkToolRealm = if (workTool.isSelected) workTool else WorkToolRealm()
            // Fires on each bind, including rebinds of the same tool. The listener gets one call
            // per bound row, with a blank WorkToolRealm for unselected tools.
            onToolSelectionListener.onGetSelectedWorkTools(tool)

            findViewById<ConstraintLayout>(R.id.itemWorkTool).setOnClickListener {
                // Sends the negated current flag; the row shows the new state only after bind is
                // called again with updated data.
                onToolSelectionListener.onToolSelected(workTool, !workTool.isSelected)
            }
        }
    }

    private fun setupViewByRelativePosition(relativePosition: WorkToolsAdapter.Companion.RelativePosition) {
        with(itemView) {
            // Hidden header and zero margin are the defaults that each case below builds on.
            findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.GONE
            setBottomMargin(0)

            // For example, SINGLE_SELECTED gets the selected header and a 12 dp margin,
            // FIRST_SELECTED only the header, and LAST_SELECTED only the margin. Any other value
            // keeps the hidden header and zero margin.
            when (relativePosition) {
                WorkToolsAdapter.Companion.RelativePosition.SINGLE_SELECTED -> {
                    findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvHeaderTitle).text = context.getText(R.string.label_list_header_selected)
                    setBottomMargin(dpToPx(12).toInt())
                }
                WorkToolsAdapter.Companion.RelativePosition.FIRST_SELECTED -> {
                    findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvHeaderTitle).text = context.getText(R.string.label_list_header_selected)
                }
                WorkToolsAdapter.Companion.RelativePosition.LAST_SELECTED -> {
                    setBottomMargin(dpToPx(12).toInt())
                }
                WorkToolsAdapter.Companion.RelativePosition.FIRST_NOT_SELECTED -> {
                    findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvHeaderTitle).text = context.getText(R.string.label_select_tools)
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Layout resource associated with this holder.
         */
        const val LAYOUT = R.layout.item_work_tool
    }
}
