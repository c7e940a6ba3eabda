/*
 * Wraps Realm's auto-updating adapter in a data observer on itself. The observer is registered in
 * init and forwards each range notification to empty open hooks that a subclass may fill.
 * buildView gives subclasses one shared way to inflate rows.
 */
package com.gallerix.tasker_new.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.realm.OrderedRealmCollection
import io.realm.RealmObject
import io.realm.RealmRecyclerViewAdapter

/**
 * A RealmRecyclerViewAdapter whose range changes go through overridable hooks
 * (onItemRangeInserted/Removed/Changed), so a subclass can rebind the neighbours of changed rows.
 */
abstract class CustomRealmRecyclerViewAdapter<T : RealmObject, VH : RecyclerView.ViewHolder>(
    data: OrderedRealmCollection<T>,
    autoUpdate: Boolean
) : RealmRecyclerViewAdapter<T, VH>(data, autoUpdate) {

    /**
     * Fires for every notifyItemRange call on this adapter, whoever sends it. A full
     * notifyDataSetChanged goes to onChanged, which is not overridden, so it reaches no hook. The
     * outer instance is named because the hooks share these method names.
     */
    private val rangeObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
            this@CustomRealmRecyclerViewAdapter.onItemRangeInserted(positionStart, itemCount)

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
            this@CustomRealmRecyclerViewAdapter.onItemRangeRemoved(positionStart, itemCount)

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
            this@CustomRealmRecyclerViewAdapter.onItemRangeChanged(positionStart, itemCount)
    }

    init {
        registerAdapterDataObserver(rangeObserver)
    }

    /**
     * viewType is used as a layout resource id, so getItemViewType must return one. attachToRoot
     * is false because RecyclerView attaches the row itself.
     */
    fun buildView(parent: ViewGroup, viewType: Int): View =
        LayoutInflater.from(parent.context).inflate(viewType, parent, false)

    open fun onItemRangeInserted(positionStart: Int, itemCount: Int) {}

    open fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {}

    open fun onItemRangeChanged(positionStart: Int, itemCount: Int) {}
}
