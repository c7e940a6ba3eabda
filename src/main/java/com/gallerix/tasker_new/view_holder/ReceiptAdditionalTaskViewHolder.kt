/*
 * Shows one additional service line of a receipt: its name, and its cost converted to Float and
 * formatted with formatPrice. The view model's isShowTitle flag controls the title group.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.receipt_task.ReceiptTaskViewModel
import com.gallerix.tasker_new.utils.formatPrice
import com.gallerix.tasker_new.utils.visibleIf

import kotlinx.android.synthetic.main.item_receipt_additinal_task.view.*

class ReceiptAdditionalTaskViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    companion object {
        const val LAYOUT =  R.layout.item_receipt_additinal_task
    }

    fun bind(viewModel: ReceiptTaskViewModel.AdditionalTaskViewModel) {
        with(itemView) {
            // The title group's visibility follows isShowTitle from the view model, so the heading
            // can be limited to chosen rows.
            groupTitle.visibleIf(viewModel.isShowTitle)
            tvName.text = viewModel.additionalService.name
            tvCost.text = formatPrice(viewModel.additionalService.cost.toFloat())
        }
    }
}
