/*
 * Transaction row: icon, text, date and amount come from a TransactionRealm, and a divider
 * separates it from the next row unless it is the last one.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.TransactionRealm
import com.gallerix.tasker_new.utils.intoTextDateFormat
import com.gallerix.tasker_new.utils.formatPrice
import com.gallerix.tasker_new.utils.setImage
import com.gallerix.tasker_new.utils.visibleIf
import kotlinx.android.synthetic.main.item_transaction.view.*

import java.util.Date

class TransactionViewHolder(
    itemView: View
): BaseViewHolder(itemView) {

    companion object {
        const val LAYOUT_HEADER = R.layout.item_transaction_header
        const val LAYOUT = R.layout.item_transaction
    }

    fun bind(transaction: TransactionRealm, isLast: Boolean) {
        itemView.ivTransaction.setImage(transaction.icon)
        itemView.tvTask.text = transaction.text
        // datetime is multiplied by 1000 because Date takes milliseconds, so a stored value of 60
        // becomes 60000 ms, one minute past the epoch.
        itemView.tvDate.text = Date(transaction.datetime * 1000).intoTextDateFormat(
            itemView.context
        )
        itemView.tvCost.text = "+${formatPrice(transaction.amount)}\u20BE"

        itemView.divider.visibleIf(!isLast)
    }
}
