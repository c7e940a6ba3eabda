/*
 * Supplies the extra load-state row of a paged list. The row shows a progress bar and a loading
 * label while the state is Loading and hides both otherwise. LoadStateAdapter decides when the row
 * exists and passes the current state to onCreateViewHolder and onBindViewHolder, while VH only
 * toggles the two views.
 */
package com.gallerix.tasker_new.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.R

/**
LoadStateAdapter, показывающий индикатор загрузки в списке с пагинацией.
 */

class PagingLoadStateAdapter : LoadStateAdapter<PagingLoadStateAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): VH {
        return VH(LayoutInflater
            .from(parent.context)
            .inflate(R.layout.load_state_adapter, parent, false))
    }

    inner class VH(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(state: LoadState) {
            with(view) {
                // Error gets GONE just like NotLoading, so if an Error row is displayed it shows
                // neither the bar nor the label.
                view.findViewById<ProgressBar>(R.id.progressBar)
                    .visibility = if(state is LoadState.Loading) View.VISIBLE else View.GONE
                view.findViewById<TextView>(R.id.labelLoading)
                    .visibility = if(state is LoadState.Loading) View.VISIBLE else View.GONE
            }
        }
    }
}
