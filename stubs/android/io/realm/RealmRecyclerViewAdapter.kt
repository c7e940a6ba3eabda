// In-memory stand-in for io.realm's RealmRecyclerViewAdapter (realm android-adapters), written for this project
// from its own callers; not Realm's code.
package io.realm

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a RealmResults or RealmList. With autoUpdate it redraws after each commit that
 * changes the data, while attached to a RecyclerView; with updateOnModification false, only for insertions
 * and deletions.
 */
abstract class RealmRecyclerViewAdapter<T : RealmObject, S : RecyclerView.ViewHolder> @JvmOverloads constructor(
    data: OrderedRealmCollection<T>?,
    private val autoUpdate: Boolean,
    private val updateOnModification: Boolean = true
) : RecyclerView.Adapter<S>() {

    val data: OrderedRealmCollection<T>? = data

    private var attached = 0

    private val listener = OrderedRealmCollectionChangeListener<OrderedRealmCollection<T>> { _, changes ->
        if (updateOnModification || changes.insertionRanges.isNotEmpty() || changes.deletionRanges.isNotEmpty()) {
            notifyDataSetChanged()
        }
    }

    private val isDataValid get() = data?.isValid == true

    override fun getItemCount(): Int = if (isDataValid) data!!.size else 0

    open fun getItem(index: Int): T? = if (isDataValid) data!![index] else null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (attached++ == 0) addListener(data)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (--attached == 0) removeListener(data)
    }

    private fun addListener(data: OrderedRealmCollection<T>?) {
        if (!autoUpdate || data == null || !data.isValid) return
        when (data) {
            is RealmResults<T> -> data.addChangeListener(listener)
            is RealmList<T> -> if (data.isManaged) data.addChangeListener(listener)
        }
    }

    private fun removeListener(data: OrderedRealmCollection<T>?) {
        when (data) {
            is RealmResults<T> -> data.removeChangeListener(listener)
            is RealmList<T> -> data.removeChangeListener(listener)
        }
    }
}
