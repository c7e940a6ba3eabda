/*
 * A RecyclerView adapter for a mixed list of PortfolioAlbumResponse entries. Each entry is shown
 * as an album cell or a single-image cell according to its isAlbum flag. The layout resource id
 * serves as the view type, so onCreateViewHolder passes it straight to buildView. Every holder
 * shares the adapter's selectedItems list. A tap in selection mode reaches onSelected, which
 * toggles the entry through select and redraws that row; other taps and long presses go to the
 * ItemEditListener.
 */
package com.gallerix.tasker_new.adapter.portfolio

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.BaseRecyclerViewAdapter
import com.gallerix.tasker_new.model.portfolio.PortfolioAlbumResponse

class PortfolioAdapter(
    private val listener: ItemEditListener,
    private val isAlbum: Boolean = false
) : BaseRecyclerViewAdapter<PortfolioViewHolder>(), PortfolioViewHolder.ItemSelectedListener {
    val arr = ArrayList<PortfolioAlbumResponse>()
    val selectedItems = ArrayList<PortfolioAlbumResponse>()
    private var isSelectMode = false

    /**
     * The setter redraws all rows so they pick up the new mode; existing selections are kept until
     * clearSelections.
     */
    var selectionMode: Boolean
        get() = isSelectMode
        set(isSelectionMode) {
            isSelectMode = isSelectionMode
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortfolioViewHolder {
        // selectedItems is passed by reference, so holders always read the current selection.
        return PortfolioViewHolder(buildView(parent, viewType), selectedItems, this)
    }

    override fun onBindViewHolder(holder: PortfolioViewHolder, position: Int) {
        holder.apply {
            if (arr[position].isAlbum) bindAlbum(listener, arr[position], isSelectMode)
            else bindImage(listener, arr[position], isSelectMode)
        }
    }

    override fun getItemCount() = arr.size
    /**
     * Example: an entry with isAlbum true yields R.layout.item_portfolio_album, which is then
     * inflated as that row's layout.
     */
    override fun getItemViewType(position: Int) =
        if (arr[position].isAlbum) R.layout.item_portfolio_album
        else R.layout.item_portfolio_image

    /**
     * add appends a single entry, while addAll replaces the whole list.
     */
    fun add(item: PortfolioAlbumResponse) {
        arr.add(item)
        notifyDataSetChanged()
    }

    fun addAll(items: List<PortfolioAlbumResponse>) {
        clear()
        arr.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Only empties the list and does not notify; addAll relies on its own notify after refilling.
     */
    fun clear() {
        arr.clear()
    }

    fun select(i: PortfolioAlbumResponse) {
        if (selectedItems.contains(i)) selectedItems.remove(i)
        else selectedItems.add(i)
        notifyItemChanged(arr.indexOf(i))
    }

    fun clearSelections() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Taps are ignored unless the adapter is currently in selection mode.
     */
    override fun onSelected(i: PortfolioAlbumResponse) {
        if (selectionMode) select(i)
    }

    interface ItemEditListener {
        fun onItemSelected(i: PortfolioAlbumResponse)
        fun onItemClicked(i: PortfolioAlbumResponse)
        fun onItemUnselected(i: PortfolioAlbumResponse)
        fun onLongClicked(i: PortfolioAlbumResponse)
    }
}
