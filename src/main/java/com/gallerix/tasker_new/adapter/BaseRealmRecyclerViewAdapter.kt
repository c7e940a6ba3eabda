/*
 * Base class for adapters over a Realm ordered collection, with auto-updating on by default. It
 * adds a layout inflation helper and an optional listener that hears about item count changes. The
 * count is checked each time RecyclerView asks for it.
 */
package com.gallerix.tasker_new.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.interfaces.ListSizeChangeListener
import io.realm.OrderedRealmCollection
import io.realm.RealmObject
import io.realm.RealmRecyclerViewAdapter

abstract class BaseRealmRecyclerViewAdapter<T : RealmObject, VH : RecyclerView.ViewHolder>(
    data: OrderedRealmCollection<T>,
    autoUpdate: Boolean = true,
    updateOnModification: Boolean = true
) : RealmRecyclerViewAdapter<T, VH>(data, autoUpdate, updateOnModification) {

    fun buildView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(parent!!.context).inflate(viewType, parent, false)
    }

    /**
     * Starting at -1 makes the first count query always notify the listener, even for an empty
     * collection.
     */
    var size: Int = -1
    var listSizeChangeListener: ListSizeChangeListener? = null

    /**
     * The listener fires only when the count differs from the last value seen here, and only when
     * RecyclerView asks for the count.
     */
    override fun getItemCount(): Int {
        return super.getItemCount().also {
            if (size != it) {
                size = it
                listSizeChangeListener?.onSizeChanged(it)
            }
        }
    }
}
