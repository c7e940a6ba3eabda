/*
 * A RecyclerView adapter that shows ImageResponse images and tracks which ones are picked while
 * selection mode is on. Each bind passes the current mode and the shared selectedItems list to
 * AlbumItemViewHolder. In selection mode a tap comes back through onClick, and select toggles that
 * item and redraws only its row. Other taps and long presses go straight to the external
 * ItemEditListener.
 */
package com.gallerix.tasker_new.adapter.portfolio

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.BaseRecyclerViewAdapter
import com.gallerix.tasker_new.model.portfolio.ImageResponse

class AlbumItemAdapter(private val listener: ItemEditListener
) : BaseRecyclerViewAdapter<AlbumItemViewHolder>(), AlbumItemViewHolder.OnAlbumItemAction {
    val arr = ArrayList<ImageResponse>()
    val selectedItems = ArrayList<ImageResponse>()
    /**
     * Setting the mode redraws every row so the checkboxes appear or disappear; selectedItems is
     * left as it is.
     */
    var isSelectMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val selectionMode: Boolean get() = isSelectMode

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumItemViewHolder {
        return AlbumItemViewHolder(buildView(parent, R.layout.item_portfolio_image), listener, this)
    }

    override fun onBindViewHolder(holder: AlbumItemViewHolder, position: Int) {
        holder.bind(arr[position], isSelectMode, selectedItems)
    }

    override fun getItemCount() = arr.size

    /**
     * Appends to the items already present rather than replacing them.
     */
    fun addAll(items: List<ImageResponse>) {
        arr.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Toggles membership, so selecting the same item twice removes it again; contains and remove
     * rely on ImageResponse equality.
     */
    fun select(i: ImageResponse) {
        if (!selectedItems.contains(i)) selectedItems.add(i)
        else selectedItems.remove(i)
        notifyItemChanged(arr.indexOf(i))
    }

    override fun onClick(item: ImageResponse) {
        select(item)
    }

    interface ItemEditListener {
        fun onItemSelected(i: ImageResponse)
        fun onItemClicked(i: ImageResponse)
        fun onItemUnselected(i: ImageResponse)
        fun onLongClicked(i: ImageResponse)
    }
}
