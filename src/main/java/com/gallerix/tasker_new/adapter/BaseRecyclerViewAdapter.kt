/*
 * Base adapter whose companion turns a layout id given as the view type into an unattached view,
 * so subclasses can return layout ids from getItemViewType.
 */
package com.gallerix.tasker_new.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    companion object {
        fun buildView(parent: ViewGroup?, viewType: Int): View {
            // A null parent throws here.
            return LayoutInflater.from(parent!!.context).inflate(viewType, parent, false)
        }
    }
}
