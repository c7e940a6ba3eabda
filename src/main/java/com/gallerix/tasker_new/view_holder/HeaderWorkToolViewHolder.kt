/*
 * Header row with nothing to bind; it only supplies its layout id.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View
import com.gallerix.tasker_new.R

class HeaderWorkToolViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        const val LAYOUT = R.layout.item_header_work_tool
    }
}
