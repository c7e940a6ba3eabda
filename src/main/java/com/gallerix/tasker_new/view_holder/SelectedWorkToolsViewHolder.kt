/*
 * Fills a selected work tool row with its image and name and reports the remove button's taps to
 * the listener. The owner implements the nested interface to drop the tool.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.misc.WorkToolRealm
import com.gallerix.tasker_new.utils.setImage
import de.hdodenhof.circleimageview.CircleImageView

class SelectedWorkToolsViewHolder(
    itemView: View,
    private val listener: OnSelectedWorkToolRemoveClicked
) : BaseViewHolder(itemView) {

    fun bind(workTool: WorkToolRealm) {
        itemView.apply {
            findViewById<CircleImageView>(R.id.ivTool).setImage(workTool.image)
            findViewById<TextView>(R.id.tvTool).text = workTool.name

            // Each bind sets a new listener that captures the current tool, so a rebind never
            // reports the tool shown before.
            findViewById<ImageButton>(R.id.removeSelectedWorkTool)
                .setOnClickListener { listener.onSelectedToolRemove(workTool) }
        }
    }

    interface OnSelectedWorkToolRemoveClicked {
        fun onSelectedToolRemove(workTool: WorkToolRealm)
    }

    companion object {
        const val LAYOUT = R.layout.item_selected_work_tools
    }
}
