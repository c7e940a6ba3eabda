/*
 * Shows Realm transactions under a header row, turns each Realm change range into row
 * notifications, and asks the pagination listener for more as binding nears the end.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.PaginationListener
import com.gallerix.tasker_new.model.db.TransactionRealm
import com.gallerix.tasker_new.view_holder.TransactionViewHolder
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmResults

class TransactionsAdapter(
        private val data: RealmResults<TransactionRealm>,
        private val paginationListener: PaginationListener
) : BaseRecyclerViewAdapter<TransactionViewHolder>() {

    /**
     * Deletion ranges go last-first, so removing a later range never moves the indices of an
     * earlier one still to be reported.
     */
    init {
        // Positions are shifted by one because of the header row
        data.addChangeListener(OrderedRealmCollectionChangeListener { _, changeSet ->
            changeSet.deletionRanges.reversed().forEach { range -> notifyItemRangeRemoved(range.startIndex + 1, range.length) }
            changeSet.insertionRanges.forEach { range -> notifyItemRangeInserted(range.startIndex + 1, range.length) }
            changeSet.changeRanges.forEach { range -> notifyItemRangeChanged(range.startIndex + 1, range.length) }
        })
    }

    override fun getItemCount(): Int = data.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        return TransactionViewHolder(buildView(parent, viewType))
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) R.layout.item_transaction_header
        else R.layout.item_transaction
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // Position 0 is the header and binds nothing; the second bind argument marks the final
        // transaction.
        if (position > 0) data.getOrNull(position - 1)?.let {
            holder.bind(it, position - 1 == data.lastIndex)
        }

        // With 20 transactions there are 21 rows, so binding position 18 (transaction 17) requests
        // more; an empty list never triggers it.
        if (position == itemCount - 3) paginationListener.shouldLoad()
    }
}
