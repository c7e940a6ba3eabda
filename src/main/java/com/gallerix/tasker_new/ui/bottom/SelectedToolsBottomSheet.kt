/*
 * Bottom sheet with two layouts for selected work tools. Collapsed shows only the compact list
 * with an up arrow, and expanded shows the title and the full list with a down arrow. onReady
 * opens it expanded and makes the arrow button dismiss the sheet. The public setters switch
 * between modes.
 */
package com.gallerix.tasker_new.ui.bottom

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.R

class SelectedToolsBottomSheet : BaseBottomSheet(R.layout.bottom_sheet_selected_work_tools) {

    override fun onReady(view: View, savedInstanceState: Bundle?) {
        // The arrow button always dismisses; it does not switch between the collapsed and expanded
        // layouts.
        requireView().findViewById<ImageView>(R.id.btn_change_state).setOnClickListener {
            dismiss()
        }
        setExpandedView()
    }

    /**
     * Both setters call requireView(), so they must be called only after the view is created and
     * before it is destroyed.
     */
    fun setCollapsedView() {
        requireView().findViewById<ImageView>(R.id.btn_change_state)
            .setImageResource(R.drawable.ic_up)
        requireView().findViewById<RecyclerView>(R.id.rvCollapsedTools).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvSelectedTools).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rvExpandedTools).visibility = View.GONE
    }

    fun setExpandedView() {
        requireView().findViewById<ImageView>(R.id.btn_change_state)
            .setImageResource(R.drawable.ic_down)
        requireView().findViewById<RecyclerView>(R.id.rvCollapsedTools).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvSelectedTools).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rvExpandedTools).visibility = View.VISIBLE
    }
}
