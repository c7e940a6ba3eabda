/*
 * Shows the receipt's total cost from TotalCostViewModel, formatted with formatPrice, in the
 * tvCost view of the total-cost row.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.receipt_task.ReceiptTaskViewModel
import com.gallerix.tasker_new.utils.formatPrice

import kotlinx.android.synthetic.main.item_receipt_task_total_cost.view.*

class ReceiptTaskTotalCostViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    companion object {
        const val LAYOUT = R.layout.item_receipt_task_total_cost
    }

    fun bind(viewModel: ReceiptTaskViewModel.TotalCostViewModel) {
        with(itemView) {
            tvCost.text = formatPrice(viewModel.totalCost)
        }
    }
}
